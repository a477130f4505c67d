// Stand-in for the MM billing SDK's listener: the one callback the billing stand-in makes.
package mm.purchasesdk;

import java.util.HashMap;

public interface OnPurchaseListener {
	void onBillingFinish(int code, HashMap result);
}
