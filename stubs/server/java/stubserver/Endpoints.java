package stubserver;

/** Registers the endpoints of every area. */
final class Endpoints {
    private Endpoints() {
    }

    static void registerAll(StubServer s) {
    }
}
