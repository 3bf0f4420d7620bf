package stubserver;

/** Registers the endpoints of every area, each in its own class. */
final class Endpoints {
    private Endpoints() {
    }

    static void registerAll(StubServer s) {
        StartEndpoints.register(s);
        StoreEndpoints.register(s);
        NovelEndpoints.register(s);
        ComicEndpoints.register(s);
        AudioEndpoints.register(s);
        ShelfEndpoints.register(s);
        CommunityEndpoints.register(s);
        AccountEndpoints.register(s);
        PayEndpoints.register(s);
        AuthorEndpoints.register(s);
        PushEndpoints.register(s);
    }
}
