package stubserver;

/** The endpoints of one area of the app (see Endpoints). */
final class AudioEndpoints {
    private AudioEndpoints() {
    }

    static void register(StubServer s) {
    }
}
