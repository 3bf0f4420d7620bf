package stubserver;

/** The endpoints of one area of the app (see Endpoints). */
final class ShelfEndpoints {
    private ShelfEndpoints() {
    }

    static void register(StubServer s) {
    }
}
