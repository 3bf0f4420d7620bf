package stubserver;

/** The endpoints of one area of the app (see Endpoints). */
final class PayEndpoints {
    private PayEndpoints() {
    }

    static void register(StubServer s) {
    }
}
