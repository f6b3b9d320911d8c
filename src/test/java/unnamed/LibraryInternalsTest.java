/*
 * Tests three small classes of the package under Robolectric. CompositeFactory answers each class
 * from a registry that supports it and throws UnsupportedOperationException when none does.
 * GetValueFunction takes a name and a fallback, and looks the name up in one group of a
 * VariableStore through a VariableResolver. VolleyCacheProvider must return the same volley folder
 * under the cache dir on every call.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import java.io.File;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LibraryInternalsTest {
    /**
     * A registry that supports exactly one class and always returns its own fixed info, so
     * assertSame shows which registry answered.
     */
    private static final class Registry implements ClassRegistry {
        final Class<?> type;
        final MessageSchemaInfo info = new MessageSchemaInfo() {};

        Registry(Class<?> type) {
            this.type = type;
        }

        @Override
        public MessageSchemaInfo messageInfoFor(Class type) {
            return info;
        }

        @Override
        public boolean isSupported(Class type) {
            return type == this.type;
        }
    }

    @Test
    public void compositeFactoryAsksItsFirstTwoRegistries() {
        Registry first = new Registry(String.class);
        Registry second = new Registry(Integer.class);
        // The third registry is passed in but never consulted, so Long is reported unsupported and
        // asking for it throws.
        CompositeFactory factory = new CompositeFactory(first, second, new Registry(Long.class));
        assertSame(first.info, factory.messageInfoFor(String.class));
        assertSame(second.info, factory.messageInfoFor(Integer.class));
        assertTrue(factory.isSupported(Integer.class));
        assertFalse(factory.isSupported(Long.class));
        UnsupportedOperationException e = assertThrows(UnsupportedOperationException.class,
                () -> factory.messageInfoFor(Long.class));
        // The message names the class by its fully qualified name.
        assertEquals("No factory is available for message type: java.lang.Long", e.getMessage());
    }

    @Test
    public void getValueFunctionReturnsTheStoredValueOrTheFallback() {
        VariableStore store = new VariableStore();
        // Values are grouped under a key, and the resolver reads the group named vars.
        store.valuesByKey.put("vars", Collections.singletonMap("name", "stored"));
        GetValueFunction function = new GetValueFunction(new VariableResolver(store, "vars"));
        ScriptEnvironment environment = new ScriptEnvironment();
        StringValue fallback = new StringValue("fallback");
        List<ScriptValue> stored = Arrays.asList(new StringValue("name"), fallback);
        // The first argument is the name to look up; for a known name, the stored value is
        // returned.
        assertEquals("stored", function.invoke(environment, stored).stringValue());
        // For an unknown name, the fallback object itself comes back.
        assertSame(fallback, function.invoke(environment, Arrays.asList(new StringValue("other"), fallback)));
        // A single argument is refused, so both the name and the fallback are required.
        assertThrows(IllegalArgumentException.class,
                () -> function.invoke(environment, Collections.singletonList(fallback)));
    }

    @Test
    public void volleyCacheProviderUsesTheVolleyFolderUnderTheCacheDir() {
        Context context = RuntimeEnvironment.getApplication();
        VolleyCacheProvider provider = new VolleyCacheProvider(context);
        // The folder is volley under the context's cache dir, and repeated calls return the same
        // File object.
        assertEquals(new File(context.getCacheDir(), "volley"), provider.getDirectory());
        assertSame(provider.getDirectory(), provider.getDirectory());
    }
}
