// Stands in for protobuf-lite's generated-message base, parser, message info and extension accessors.
package unnamed;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Unlike protobuf-lite's MessageLite, which declares serialization methods such as toByteArray and
 * getSerializedSize, this interface declares none.
 */
interface MessageContract {
}

interface MessageParser<T> {
}

interface MessageSchemaInfo {
}

abstract class GeneratedMessageLite<M extends GeneratedMessageLite<M, B>, B extends GeneratedMessageLite.BaseBuilder<M, B>>
        implements MessageContract {
    static final Map<Class<?>, GeneratedMessageLite<?, ?>> defaultInstanceMap = new ConcurrentHashMap<>();

    /** method is the ordinal of a MethodToInvoke plus one. */
    protected abstract Object dynamicMethod(int method, Object arg0, Object arg1);

    /** What dynamicMethod is asked to do, in ordinal order. */
    enum MethodToInvoke {
        GET_IS_INITIALIZED, SET_IS_INITIALIZED, BUILD_INFO, NEW_INSTANCE, NEW_BUILDER, GET_DEFAULT_INSTANCE, GET_PARSER;

        static MethodToInvoke[] allValues() {
            return values();
        }
    }

    /** The same constants under the name the generated switch maps use. */
    static final class Operation {
        static MethodToInvoke[] constants() {
            return MethodToInvoke.values();
        }
    }

    abstract static class BaseBuilder<M extends GeneratedMessageLite<M, B>, B extends BaseBuilder<M, B>> {
        final M defaultInstance;

        protected BaseBuilder(M defaultInstance) {
            this.defaultInstance = defaultInstance;
        }
    }

    /**
     * Unlike protobuf-lite's DefaultInstanceBasedParser, this parser cannot parse; it only keeps
     * the default instance.
     */
    static final class DefaultParser<T extends GeneratedMessageLite<T, ?>> implements MessageParser<T> {
        final T defaultInstance;

        DefaultParser(T defaultInstance) {
            this.defaultInstance = defaultInstance;
        }
    }
}

final class ProtoMessageSwitchMap {
    static final int[] methodOrdinals = EnumOrdinalMap.ordinalMap;
}

final class SchemaInfo implements MessageSchemaInfo {
    final MessageContract defaultInstance;
    final String info;
    final Object[] objects;

    SchemaInfo(MessageContract defaultInstance, String info, Object[] objects) {
        this.defaultInstance = defaultInstance;
        this.info = info;
        this.objects = objects;
    }
}

final class ExtensionSet {
}

class ExtensibleMessage {
    ExtensionSet extensions;
}

abstract class ExtensionAccessor {
    abstract ExtensionSet getExtensions(Object message);
}
