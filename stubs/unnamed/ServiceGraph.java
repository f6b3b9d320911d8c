// Stands in for the Dagger graph parts ServiceProviders wires for a Play services backend.
package unnamed;

final class ServiceModule {
}

final class PipelineRequest {
}

final class PipelineResponse {
}

final class RequestPipeline<Q, R> extends GraphPart { RequestPipeline(Object... p) { super(p); } }
final class ServiceClient extends GraphPart { ServiceClient(Object... p) { super(p); } }
final class RequestInterceptor extends GraphPart { RequestInterceptor(Object... p) { super(p); } }
final class ServiceBackend extends GraphPart { ServiceBackend(Object... p) { super(p); } }
final class ServiceRepository extends GraphPart { ServiceRepository(Object... p) { super(p); } }
final class ServiceDataSource extends GraphPart { ServiceDataSource(Object... p) { super(p); } }

final class RequestPipelineFactory extends GraphFactory { RequestPipelineFactory(Object... d) { super(RequestPipeline::new, d); } }
final class ServiceClientFactory extends GraphFactory { ServiceClientFactory(Object... d) { super(ServiceClient::new, d); } }
final class ServiceBackendFactory extends GraphFactory { ServiceBackendFactory(Object... d) { super(ServiceBackend::new, d); } }
final class ServiceRepositoryFactory extends GraphFactory { ServiceRepositoryFactory(Object... d) { super(ServiceRepository::new, d); } }
final class ServiceDataSourceFactory extends GraphFactory { ServiceDataSourceFactory(Object... d) { super(ServiceDataSource::new, d); } }

enum RequestInterceptorFactory implements ValueFactory<RequestInterceptor> {
    INSTANCE;

    @Override
    public RequestInterceptor get() {
        return new RequestInterceptor();
    }
}

/** Makes the backend's shared part, which has no inputs. */
enum SharedFactories implements ValueFactory<GraphPart> {
    INSTANCE;

    @Override
    public GraphPart get() {
        return new GraphPart();
    }
}
