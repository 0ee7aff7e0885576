/*
 * Message type built on Payload2 with one shared default instance, created and registered when the
 * class loads. parseFrom hands that instance to Payload2.parseMessage as the template.
 * dynamicMethod answers Payload2's numbered requests.
 */
package app.core;

public final class ProtoMessage extends Payload2 {

  private static final ProtoMessage DEFAULT_INSTANCE;

  static {
    ProtoMessage defaultInstance = new ProtoMessage();
    DEFAULT_INSTANCE = defaultInstance;
    Payload2.registerDefaultInstance(
        ProtoMessage.class, defaultInstance);
  }

  public static ProtoMessage getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static ProtoMessage parseFrom(
      ByteInput data, ExtensionLookup extensionRegistry)
      throws ErrorMessages {
    return (ProtoMessage) Payload2.parseMessage(DEFAULT_INSTANCE, data, extensionRegistry);
  }

  @Override
  public final Object dynamicMethod(int method) {
    // Index 0 returns 1; 2 gives a layout over the default instance; 3 a new message; 4 a builder;
    // 5 the default instance; 6 the shared parser. Other indexes throw.
    switch (TextOps.methodIndex(method)) {
      case 0:
        return (byte) 1;
      case 1:
        return null;
      case 2:
        return new MessageLayout(DEFAULT_INSTANCE, "\0\0", null);
      case 3:
        return new ProtoMessage();
      case 4:
        return new MessageBuilder(DEFAULT_INSTANCE, 0);
      case 5:
        return DEFAULT_INSTANCE;
      case 6: {
        // PARSER is volatile, and it is read again inside the lock, so racing threads end up
        // sharing a single DefaultMessageParser.
        MessageParser parser = PARSER;
        if (parser == null) {
          synchronized (ProtoMessage.class) {
            parser = PARSER;
            if (parser == null) {
              parser = new DefaultMessageParser();
              PARSER = parser;
            }
          }
        }
        return parser;
      }
    }
    throw new UnsupportedOperationException();
  }

  private static volatile MessageParser PARSER;
}
