package stubserver;

/** The endpoints of one area of the app (see Endpoints). */
final class NovelEndpoints {
    private NovelEndpoints() {
    }

    static void register(StubServer s) {
    }
}
