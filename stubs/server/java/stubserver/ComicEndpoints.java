package stubserver;

/** The endpoints of one area of the app (see Endpoints). */
final class ComicEndpoints {
    private ComicEndpoints() {
    }

    static void register(StubServer s) {
    }
}
