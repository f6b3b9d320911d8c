/*
 * Tests ad-loading internals directly. Two tests check that ForwardingAdListener drops events
 * until it has a delegate, forwards every AdEventListener method once a delegate is set, and
 * reports only the first failure with a message to its AdCallback. The third fills an AppComponent
 * and its SdkComponent by reflection with providers that return their own field names, builds a
 * ScreenComponent on top of them, and then follows the objects it hands out through their parts
 * arrays. This shows which provider fed which slot, which instances are shared, and that the click
 * handler is reached lazily.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.View;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Executor;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AdsInternalsTest {
    @Test
    public void forwardingAdListenerForwardsEachEventOnlyToADelegate() throws Exception {
        List<String> forwarded = new ArrayList<>();
        // The dynamic proxy records the name of every method called on it, so it stands in for any
        // delegate without naming the events.
        AdEventListener delegate = (AdEventListener) Proxy.newProxyInstance(AdEventListener.class.getClassLoader(),
                new Class<?>[] {AdEventListener.class}, (proxy, method, args) -> {
                    forwarded.add(method.getName());
                    return null;
                });
        ForwardingAdListener listener = new ForwardingAdListener();
        // getMethods returns every public method of the interface, so the loops cover all events,
        // including any added later.
        Method[] events = AdEventListener.class.getMethods();
        for (Method event : events) {
            event.invoke(listener, arguments(event));
        }
        // Without a delegate, every event is dropped.
        assertTrue(forwarded.isEmpty());

        listener.setDelegate(delegate);
        for (Method event : events) {
            event.invoke(listener, arguments(event));
        }
        // With a delegate, each event reaches it exactly once, by count and by name.
        assertEquals(events.length, forwarded.size());
        for (Method event : events) {
            assertTrue(event.getName(), forwarded.contains(event.getName()));
        }
    }

    @Test
    public void forwardingAdListenerReportsAFailureWithMessageOnce() throws Exception {
        AdCallback callback = new AdCallback(new AdRequestInfo("unit", 0));
        ForwardingAdListener listener = new ForwardingAdListener();
        listener.setAdCallback(callback);
        listener.onAdFailedWithMessage(3, "first");
        listener.onAdFailedWithMessage(2, "second");
        // The second failure is ignored, so only the first code and message are kept.
        assertEquals(1, callback.errors.size());
        assertEquals(3, callback.errors.get(0).code);
        assertEquals("first", callback.errors.get(0).message);
    }

    /**
     * Builds one argument per parameter: 0 for int and null for everything else; Method.invoke
     * would throw if an event had any other primitive parameter type.
     */
    private static Object[] arguments(Method method) {
        Class<?>[] types = method.getParameterTypes();
        Object[] arguments = new Object[types.length];
        for (int i = 0; i < types.length; i++) {
            arguments[i] = types[i] == int.class ? 0 : null;
        }
        return arguments;
    }

    @Test
    public void screenComponentBuildsItsGraphAndHandsOutItsEmitters() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        AppComponent app = new AppComponent();
        app.sdkComponent = new SdkComponent();
        // Each app provider gives its own name, a set provider a set of its name.
        for (Object component : new Object[] {app, app.sdkComponent}) {
            // Every ValueProvider field gets a provider that returns its own name, or a singleton
            // set of its name for listener-set providers, so later assertions can trace each part
            // back to the field that supplied it.
            for (Field field : component.getClass().getDeclaredFields()) {
                if (field.getType() == ValueProvider.class) {
                    String name = field.getName();
                    Object value = name.endsWith("ListenersProvider") ? Collections.singleton(name) : name;
                    field.set(component, (ValueProvider<Object>) () -> value);
                }
            }
        }
        app.contextProvider = () -> context;
        app.impressionReporterProvider = ImpressionReporter::new;
        app.loadConfig = new AdLoadConfig();
        app.loadConfig.loadedListeners = Collections.emptySet();
        app.environmentModule = new ValueModule<>(new RequestEnvironment());
        app.assetRendererModule = new ValueModule<>("renderer");
        // Runnable::run runs submitted work on the calling thread, so anything the SDK schedules
        // happens synchronously during the test.
        Executor sdkExecutor = Runnable::run;
        app.sdkComponent.executorProvider = () -> sdkExecutor;
        app.sdkComponent.versionModule = new ValueModule<>(new SdkVersionInfo());
        View adView = new View(context);
        ScreenComponent screen = new ScreenComponent(app,
                new AdConfigModule(new AdRequestInfo("unit", 0), new AdConfiguration(new JSONObject()), null),
                new AdViewModule(new AdViewSize(), adView, null, new AdViewCallback()), new AdViewDependencies());

        AdClickEmitter clickEmitter = screen.clickEmitter();
        // A second call returns the same emitter, so the screen component keeps one instance.
        assertSame(clickEmitter, screen.clickEmitter());
        Set<?> clickListeners = (Set<?>) clickEmitter.parts[0];
        // The view and web view listeners, the app's two sets and the active view listener.
        assertEquals(5, clickListeners.size());
        assertTrue(clickListeners.contains("defaultClickListenersProvider"));
        assertTrue(clickListeners.contains("sdkClickListenersProvider"));

        AdEventHub hub = screen.eventHub();
        AdEventAggregator aggregator = screen.eventAggregator();
        // The hub and the aggregator share the same object in every slot except 3, where each gets
        // its own loaded emitter.
        assertSame(screen.eventEmitter(), hub.parts[1]);
        assertEquals("videoControllerProvider", hub.parts[4]);
        for (int i = 0; i < 9; i++) {
            if (i == 3) {
                assertNotSame(hub.parts[3], aggregator.parts[3]);
            } else {
                assertSame(hub.parts[i], aggregator.parts[i]);
            }
        }
        Set<?> loadedListeners = (Set<?>) ((AdLoadedEmitter) hub.parts[3]).parts[0];
        // The loaded emitter's listener set holds 10 entries.
        assertEquals(10, loadedListeners.size());

        AdViewControllerImpl controller = (AdViewControllerImpl) screen.adViewController();
        // The controller holds the exact view passed to AdViewModule in slot 3.
        assertSame(adView, controller.parts[3]);
        // The click handler is bound before the constructor returns and reached lazily.
        AdClickHandler clickHandler = (AdClickHandler) ((DeferredValue<?>) controller.parts[8]).get();
        // The resolved handler points back to a controller, which shows the cycle between
        // controller and click handler is closed.
        assertTrue(clickHandler.parts[3] instanceof AdViewControllerImpl);
    }
}
