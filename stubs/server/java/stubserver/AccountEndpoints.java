package stubserver;

/** The endpoints of one area of the app (see Endpoints). */
final class AccountEndpoints {
    private AccountEndpoints() {
    }

    static void register(StubServer s) {
    }
}
