// Stand-in for games sign-in: no player is signed in; only the tests may set one.
package games;

public class SignIn {
    public static String szPlayerName;
}
