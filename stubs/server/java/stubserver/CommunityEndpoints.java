package stubserver;

/** The endpoints of one area of the app (see Endpoints). */
final class CommunityEndpoints {
    private CommunityEndpoints() {
    }

    static void register(StubServer s) {
    }
}
