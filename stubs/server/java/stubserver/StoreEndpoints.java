package stubserver;

/** The endpoints of one area of the app (see Endpoints). */
final class StoreEndpoints {
    private StoreEndpoints() {
    }

    static void register(StubServer s) {
    }
}
