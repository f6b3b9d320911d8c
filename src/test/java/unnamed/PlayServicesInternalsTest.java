/*
 * Tests small Play services internals of the package under Robolectric. A telemetry send must be
 * queued as a handler message rather than run at once. A key removal task must remove its listener
 * registration and report true only the first time. FeatureKey must compare by its key and
 * feature. ScopeCreator must read a Scope from a SafeParcel and skip fields it does not know.
 * Option flags must keep their options object, key and default.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.net.Uri;
import android.os.Parcel;

import com.google.android.gms.common.api.Scope;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PlayServicesInternalsTest {
    @Test
    public void telemetryClientQueuesItsRequestOnTheManagersHandler() {
        TelemetryClient client = new TelemetryClient(RuntimeEnvironment.getApplication(), new TelemetryOptions());
        // Checking message code 4 before and after the call shows that the send is what queued it.
        assertFalse(client.manager.handler.hasMessages(4));
        TaskState<Void> task = (TaskState<Void>) client.sendTelemetryData(new TelemetryData());
        assertTrue(client.manager.handler.hasMessages(4));
        // The task stays unfinished because nothing has run the handler.
        assertFalse(task.complete);
    }

    @Test
    public void keyRemovalTaskRemovesARegisteredListenerOnce() throws Exception {
        ListenerKey<Object> key = new ListenerKey<>();
        ClientConnection<Object> connection = new ClientConnection<>(null);
        ListenerRegistration registration = new ListenerRegistration();
        // The task must report these features and this autoResolve flag for its key.
        registration.features = new ApiFeature[] {TelemetryFeatures.LOGGING};
        registration.autoResolve = true;
        connection.registrations.put(key, registration);
        ResultSource<Boolean> result = new ResultSource<>();
        KeyRemovalTask task = new KeyRemovalTask(key, result);
        assertSame(registration.features, task.requiredFeatures(connection));
        assertTrue(task.autoResolvesMissingFeatures(connection));
        // The first run removes the key and completes the result with true.
        task.execute(connection);
        assertFalse(connection.registrations.containsKey(key));
        assertEquals(Boolean.TRUE, result.task.result);
        ResultSource<Boolean> again = new ResultSource<>();
        // A second task for the now missing key completes with false instead of failing.
        new KeyRemovalTask(key, again).execute(connection);
        assertEquals(Boolean.FALSE, again.task.result);
    }

    @Test
    public void featureKeysAreEqualByKeyAndFeature() {
        ApiKey<Object> key = new ApiKey<>();
        Feature feature = new Feature();
        // Keys built from the same key and feature are equal and hash alike; changing either part
        // makes them differ.
        assertEquals(new FeatureKey(key, feature), new FeatureKey(key, feature));
        assertEquals(new FeatureKey(key, feature).hashCode(), new FeatureKey(key, feature).hashCode());
        assertNotEquals(new FeatureKey(key, feature), new FeatureKey(key, new Feature()));
        assertNotEquals(new FeatureKey(key, feature), new FeatureKey(new ApiKey<>(), feature));
    }

    @Test
    public void scopeCreatorReadsFieldsOneAndTwoAndSkipsOthers() {
        Parcel parcel = Parcel.obtain();
        int object = begin(parcel, 0x4F45);
        // Field 1, with size 4 in the header's upper half, followed by its int value 7.
        parcel.writeInt(4 << 16 | 1);
        parcel.writeInt(7);
        // The creator does not read field 3, so it must skip these 4 bytes using the size in the
        // header.
        parcel.writeInt(4 << 16 | 3);
        parcel.writeInt(99);
        // Field 2 uses the long header form, so its size can be filled in after the string is
        // written.
        int uri = begin(parcel, 2);
        parcel.writeString("https://example.com/scope");
        end(parcel, uri);
        end(parcel, object);
        // Rewinds before reading, since the writes left the position at the end.
        parcel.setDataPosition(0);
        Scope scope = (Scope) new ScopeCreator().createFromParcel(parcel);
        assertEquals(7, scope.versionCode);
        assertEquals("https://example.com/scope", scope.scopeUri);
        // Reading must stop exactly at the end of the object, after skipping field 3.
        assertEquals(parcel.dataSize(), parcel.dataPosition());
    }

    /** Writes a header with the size to follow; returns where the data starts. */
    private static int begin(Parcel parcel, int field) {
        // An upper half of all ones means the size follows in the next int; the 0 holds that slot
        // until end fills it in.
        parcel.writeInt(0xFFFF0000 | field);
        parcel.writeInt(0);
        return parcel.dataPosition();
    }

    /**
     * Writes the byte count since start into the slot just before start, then returns to the end.
     * For example, a 40-byte body starting at 8 puts 40 at position 4.
     */
    private static void end(Parcel parcel, int start) {
        int end = parcel.dataPosition();
        parcel.setDataPosition(start - 4);
        parcel.writeInt(end - start);
        parcel.setDataPosition(end);
    }

    @Test
    public void uriOptionFlagsCarryTheirKeyAndDefault() {
        UriOptions options = new UriOptions(Uri.parse("content://flags"));
        // The long default comes back boxed as a Long, so it is compared with 5L.
        OptionFlag<?> limit = options.withLong("limit", 5);
        OptionFlag<?> enabled = options.withBoolean("enabled", true);
        assertSame(options, limit.options);
        assertEquals("limit", limit.key);
        assertEquals(5L, limit.defaultValue);
        assertSame(options, enabled.options);
        assertEquals("enabled", enabled.key);
        assertEquals(true, enabled.defaultValue);
    }
}
