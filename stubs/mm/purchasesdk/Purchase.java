// Stand-in for the MM billing SDK: every order answers unpaid at once.
package mm.purchasesdk;

import android.content.Context;
import java.util.HashMap;

public class Purchase {
	public static Purchase getInstance() {
		return new Purchase();
	}

	public void setAppInfo(String appId, String appKey) {
	}

	/**
	 * Empty in this stub, while the MM SDK sets up billing in it.
	 */
	public void init(Context context, OnPurchaseListener listener) {
	}

	public void order(Context context, String paycode, OnPurchaseListener listener) {
		HashMap<String, String> result = new HashMap<>();
		result.put("Paycode", paycode);
		listener.onBillingFinish(PurchaseCode.ORDER_FAIL, result);
	}
}
