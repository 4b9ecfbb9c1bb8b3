// Stand-in for billing: owns nothing and answers every purchase unpaid; only the tests add to OWNED.
package billing;

import java.util.*;

public class Billing {
    public static final Set<String> OWNED = new HashSet<>();

    public static boolean owns(String szProductId) { return OWNED.contains(szProductId); }

    public static boolean purchase(String szProductId) { return owns(szProductId); }
}
