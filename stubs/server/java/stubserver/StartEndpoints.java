package stubserver;

/** The endpoints of one area of the app (see Endpoints). */
final class StartEndpoints {
    private StartEndpoints() {
    }

    static void register(StubServer s) {
    }
}
