// Stands in for Play services' common API client internals (Api, GoogleApi, the API manager, tasks, features, listener keys, flags and bases).
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicInteger;

final class ApiDescriptor<O> {
    final String name;
    final ClientBuilder<?, O> clientBuilder;
    final ClientToken<?> clientToken;

    <C> ApiDescriptor(String name, ClientBuilder<C, O> clientBuilder, ClientToken<C> clientToken) {
        this.name = name;
        this.clientBuilder = clientBuilder;
        this.clientToken = clientToken;
    }

    abstract static class ClientBuilder<C, O> {
    }

    static final class ClientToken<C> {
    }

    interface ConnectedClient {
    }
}

/** A client of one API: it sends its calls through the process's API manager. */
abstract class ApiClientBase<O> {
    final ApiManager manager;
    final ExceptionMapper exceptionMapper;
    final ClientApiKey apiKey;

    /**
     * Null arguments are not checked here, unlike Play services' GoogleApi, which rejects a null
     * context, api or settings; a null settings here fails with NullPointerException when its
     * mapper is read.
     */
    ApiClientBase(Context context, ApiDescriptor<O> api, O options, ClientSettings settings) {
        this.manager = ApiManager.getInstance();
        this.exceptionMapper = settings.exceptionMapper;
        this.apiKey = new ClientApiKey(api, options);
    }

    static final class ClientSettings {
        static final ClientSettings DEFAULT_SETTINGS = new ClientSettings(new ExceptionMapper());
        final ExceptionMapper exceptionMapper;

        ClientSettings(ExceptionMapper exceptionMapper) {
            this.exceptionMapper = exceptionMapper;
        }
    }
}

final class ExceptionMapper {
}

final class ClientApiKey {
    final ApiDescriptor<?> api;
    final Object options;

    ClientApiKey(ApiDescriptor<?> api, Object options) {
        this.api = api;
        this.options = options;
    }
}

/** One per process; its handler takes the queued calls on the main thread. */
final class ApiManager {
    private static ApiManager instance;
    /**
     * The handler runs on the main looper here, unlike Play services' API manager, which runs its
     * handler on a background thread of its own.
     */
    final Handler handler = new Handler(Looper.getMainLooper());
    final AtomicInteger callSequence = new AtomicInteger();
    final Map<ClientApiKey, ClientConnection<?>> connections = new ConcurrentHashMap<>();

    static synchronized ApiManager getInstance() {
        if (instance == null) {
            instance = new ApiManager();
        }
        return instance;
    }

    boolean isTelemetryAllowed() {
        TelemetryConfig config = TelemetryConfigHolder.getInstance().config;
        return config == null || config.enabled;
    }
}

final class ClientConnection<O> {
    final ApiDescriptor.ConnectedClient client;
    final Map<ListenerKey<?>, ListenerRegistration> registrations = new HashMap<>();
    int callCount;

    ClientConnection(ApiDescriptor.ConnectedClient client) {
        this.client = client;
    }
}

/** A connected client; connectionInfo holds its method configurations by method key. */
abstract class BaseClient implements ApiDescriptor.ConnectedClient {
    Map<Integer, MethodConfig> connectionInfo;
    boolean connecting;

    boolean isConnecting() {
        return connecting;
    }
}

final class MethodConfig {
    final boolean timingEnabled;

    MethodConfig(boolean timingEnabled) {
        this.timingEnabled = timingEnabled;
    }
}

final class TelemetryConfig {
    final boolean enabled;
    final boolean timingEnabled;

    TelemetryConfig(boolean enabled, boolean timingEnabled) {
        this.enabled = enabled;
        this.timingEnabled = timingEnabled;
    }
}

final class TelemetryConfigHolder {
    private static final TelemetryConfigHolder instance = new TelemetryConfigHolder();
    volatile TelemetryConfig config;

    static TelemetryConfigHolder getInstance() {
        return instance;
    }
}

final class TelemetryOptions {
}

interface TelemetryLogger {
}

final class TelemetryServiceClient {
}

final class TelemetryClientBuilder extends ApiDescriptor.ClientBuilder<TelemetryServiceClient, TelemetryOptions> {
}

final class TelemetryData {
}

/** The remote call that logs the data. */
final class TelemetryCall {
    final TelemetryData data;

    TelemetryCall(TelemetryData data) {
        this.data = data;
    }
}

final class ApiFeature {
    final String name;
    final long version;

    ApiFeature(String name, long version) {
        this.name = name;
        this.version = version;
    }
}

final class TelemetryFeatures {
    static final ApiFeature LOGGING = new ApiFeature("telemetry_logging", 1);
}

final class ArgumentChecks {
    static void checkArgument(boolean expression, Object message) {
        if (!expression) {
            throw new IllegalArgumentException(String.valueOf(message));
        }
    }
}

abstract class ApiCall {
    final ApiFeature[] features;
    final boolean autoResolve;
    final int methodKey;

    ApiCall(ApiFeature[] features, boolean autoResolve, int methodKey) {
        this.features = features;
        this.autoResolve = autoResolve;
        this.methodKey = methodKey;
    }

    static final class Builder<A, R> {
        ApiFeature[] features;
        boolean autoResolve = true;
        Object callback;
        int methodKey;
    }
}

final class BuiltApiCall extends ApiCall {
    final ApiCall.Builder<?, ?> builder;

    BuiltApiCall(ApiCall.Builder<?, ?> builder, ApiFeature[] features, boolean autoResolve, int methodKey) {
        super(features, autoResolve, methodKey);
        this.builder = builder;
    }
}

final class ApiCallRequest<T> {
    final int type;
    final ApiCall call;
    final TaskCompleter<T> completer;
    final ExceptionMapper exceptionMapper;

    ApiCallRequest(int type, ApiCall call, TaskCompleter<T> completer, ExceptionMapper exceptionMapper) {
        this.type = type;
        this.call = call;
        this.completer = completer;
        this.exceptionMapper = exceptionMapper;
    }
}

final class QueuedRequest {
    final ApiCallRequest<?> request;
    final int sequence;
    final ApiClientBase<?> client;

    QueuedRequest(ApiCallRequest<?> request, int sequence, ApiClientBase<?> client) {
        this.request = request;
        this.sequence = sequence;
        this.client = client;
    }
}

abstract class TaskHandle<T> {
}

final class TaskState<T> extends TaskHandle<T> {
    final List<ExecutorCompletionListener<T>> listeners = new ArrayList<>();
    T result;
    boolean complete;

    synchronized void notifyIfComplete() {
        if (complete) {
            for (ExecutorCompletionListener<T> listener : listeners) {
                listener.onComplete(this);
            }
            listeners.clear();
        }
    }
}

class TaskCompleter<T> {
    final TaskState<T> task = new TaskState<>();
}

final class ResultSource<T> extends TaskCompleter<T> {
    void setResult(T result) {
        // A second call overwrites the result and runs only listeners added since, unlike Play
        // services' TaskCompletionSource, which throws once the task is complete.
        synchronized (task) {
            task.result = result;
            task.complete = true;
        }
        task.notifyIfComplete();
    }
}

interface CompletionListener<T> {
    void onComplete(TaskHandle<T> task);
}

final class ExecutorCompletionListener<T> {
    final Executor executor;
    final CompletionListener<T> listener;

    ExecutorCompletionListener(Executor executor, CompletionListener<T> listener) {
        this.executor = executor;
        this.listener = listener;
    }

    void onComplete(TaskHandle<T> task) {
        executor.execute(() -> listener.onComplete(task));
    }
}

/** Times one call from its start; the timing report goes to Play services, which is not here. */
final class CallTimer<T> implements CompletionListener<T> {
    final ApiManager manager;
    final int methodKey;
    final ClientApiKey apiKey;
    final long startMillis;
    final long startElapsed;

    CallTimer(ApiManager manager, int methodKey, ClientApiKey apiKey, long startMillis, long startElapsed) {
        this.manager = manager;
        this.methodKey = methodKey;
        this.apiKey = apiKey;
        this.startMillis = startMillis;
        this.startElapsed = startElapsed;
    }

    static MethodConfig resolveMethodConfig(ClientConnection<?> connection, BaseClient client, int methodKey) {
        return client.connectionInfo.get(methodKey);
    }

    @Override
    public void onComplete(TaskHandle<T> task) {
    }
}

abstract class ApiCallTask<T> {
    final int type;
    final ResultSource<T> resultSource;

    ApiCallTask(int type, ResultSource<T> resultSource) {
        this.type = type;
        this.resultSource = resultSource;
    }

    abstract void attachTracker(CallTracker tracker, boolean flag);

    abstract boolean autoResolvesMissingFeatures(ClientConnection<?> connection);

    abstract ApiFeature[] requiredFeatures(ClientConnection<?> connection);

    abstract void execute(ClientConnection<?> connection) throws RemoteException;
}

final class ListenerKey<L> {
}

final class ListenerRegistration {
    ApiFeature[] features;
    boolean autoResolve;
}

final class CallTracker {
}

final class Feature {
}

final class ApiKey<O> {
}

/** Builds "Name{key=value, ...}". */
final class ToStringBuilder {
    private final StringBuilder text;
    private boolean first = true;

    ToStringBuilder(Object instance) {
        text = new StringBuilder(instance.getClass().getSimpleName()).append('{');
    }

    ToStringBuilder add(String name, Object value) {
        text.append(first ? "" : ", ").append(name).append('=').append(value);
        first = false;
        return this;
    }

    @Override
    public String toString() {
        return text + "}";
    }
}

interface OptionSource {
}

/** A flag read under its key from the options' source, with its default. */
abstract class OptionFlag<T> {
    final UriOptions options;
    final String key;
    final T defaultValue;

    OptionFlag(UriOptions options, String key, T defaultValue) {
        this.options = options;
        this.key = key;
        this.defaultValue = defaultValue;
    }
}

final class LongOptionFlag extends OptionFlag<Long> {
    LongOptionFlag(UriOptions options, String key, Long defaultValue) {
        super(options, key, defaultValue);
    }
}

final class BooleanOptionFlag extends OptionFlag<Boolean> {
    BooleanOptionFlag(UriOptions options, String key, Boolean defaultValue) {
        super(options, key, defaultValue);
    }
}

interface ObjectWrapper {
}

interface ConnectedService {
}

class Callbacks {
    static class CallbackBase {
    }
}

class BaseOptions {
}

class DialogHelperBase {
}
