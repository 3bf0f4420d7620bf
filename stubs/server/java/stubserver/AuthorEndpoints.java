package stubserver;

/** The endpoints of one area of the app (see Endpoints). */
final class AuthorEndpoints {
    private AuthorEndpoints() {
    }

    static void register(StubServer s) {
    }
}
