/*
 * Wires the provider graph for the service layer. The given context and base URL become fixed
 * providers. Factories for the request pipeline, client, interceptor, backend, repository and data
 * source are built on top of them and on providers taken from AppComponent. The assignments follow
 * their dependencies: each factory reads provider fields set above it, so moving a line up would
 * hand it a null provider. All providers except the context, base URL and request pipeline are
 * wrapped in CachingProvider.
 */
package unnamed;

import android.content.Context;

public final class ServiceProviders {
    public final AppComponent appComponent;
    public ValueProvider<Context> contextProvider;

    public ValueProvider<ServiceBackend> serviceProvider;
    public ValueProvider<ServiceRepository> repositoryProvider;
    public ValueProvider<ServiceClient> clientProvider;
    public ValueProvider<RequestInterceptor> interceptorProvider;
    public ValueProvider<String> baseUrlProvider;
    public ValueProvider<RequestPipeline<PipelineRequest, PipelineResponse>> requestProvider;
    public ValueProvider<ServiceDataSource> dataSourceProvider;

    public ServiceProviders(final AppComponent appComponent, final Context context, final String baseUrl, ServiceModule module) {
        this.appComponent = appComponent;
        this.contextProvider = InstanceProvider.create(context);
        // Unlike the providers built after it, the request pipeline factory is used without a
        // CachingProvider wrapper.
        this.requestProvider = new RequestPipelineFactory(
                contextProvider,
                this.appComponent.stateProvider,
                this.appComponent.flagsProvider
        );
        this.clientProvider = CachingProvider.wrap(new ServiceClientFactory(this.appComponent.stateProvider));
        this.interceptorProvider = CachingProvider.wrap(RequestInterceptorFactory.INSTANCE);
        this.serviceProvider = CachingProvider.wrap(new ServiceBackendFactory(
                contextProvider,
                this.appComponent.executorProvider,
                this.appComponent.utilityProvider,
                this.requestProvider,
                this.clientProvider,
                SharedFactories.INSTANCE,
                this.interceptorProvider
        ));
        this.repositoryProvider = CachingProvider.wrap(new ServiceRepositoryFactory(
                this.serviceProvider,
                this.clientProvider,
                this.interceptorProvider
        ));
        this.baseUrlProvider = InstanceProvider.createNullable(baseUrl);
        // The data source needs the base URL as well as the backend, client and interceptor, so it
        // is built last.
        this.dataSourceProvider = CachingProvider.wrap(new ServiceDataSourceFactory(
                this.baseUrlProvider,
                this.serviceProvider,
                this.contextProvider,
                this.clientProvider,
                this.interceptorProvider
        ));
    }
}
