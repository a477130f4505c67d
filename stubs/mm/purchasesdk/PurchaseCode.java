// Stand-in for the MM billing SDK's result codes.
package mm.purchasesdk;

public class PurchaseCode {
	public static final int ORDER_OK = 1, AUTH_OK = 2, WEAK_ORDER_OK = 3, ORDER_FAIL = 4;
}
