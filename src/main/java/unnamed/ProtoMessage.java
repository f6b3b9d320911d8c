package unnamed;

public final class ProtoMessage extends GeneratedMessageLite<ProtoMessage, ProtoMessage.Builder> implements MessageContract {
    public static volatile MessageParser<ProtoMessage> PARSER;
    public static final ProtoMessage DEFAULT_INSTANCE = new ProtoMessage();

    static {
        GeneratedMessageLite.defaultInstanceMap.put(ProtoMessage.class, DEFAULT_INSTANCE);
    }

    public static final class Builder extends GeneratedMessageLite.BaseBuilder<ProtoMessage, ProtoMessage.Builder> implements MessageContract {
        public Builder(ProtoMessageSwitchMap switchMap) {
            super(ProtoMessage.DEFAULT_INSTANCE);
        }
    }

    @Override
    public final Object dynamicMethod(int i, Object object, Object object2) {
        switch (ProtoMessageSwitchMap.methodOrdinals[i - 1]) {
            case 1:
                return new ProtoMessage();
            case 2:
                return new ProtoMessage.Builder(null);
            case 3:
                return new SchemaInfo(DEFAULT_INSTANCE, "\u0000\u0000", null);
            case 4:
                return DEFAULT_INSTANCE;
            case 5:
                MessageParser<ProtoMessage> parser = PARSER;
                if (parser == null) {
                    synchronized (ProtoMessage.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            case 6:
                return (byte) 1;
            case 7:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }
}
