package stubserver;

/** The endpoints of one area of the app (see Endpoints). */
final class PushEndpoints {
    private PushEndpoints() {
    }

    static void register(StubServer s) {
    }
}
