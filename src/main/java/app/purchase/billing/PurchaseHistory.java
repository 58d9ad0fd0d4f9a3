/*
 * A mutable list that queryPurchases appends to across pages.
 */
package app.purchase.billing;

import java.util.ArrayList;
import java.util.List;

/**
 * The purchases that the billing service reports as owned.
 */
public class PurchaseHistory {
    public final List<Purchase> purchases = new ArrayList<>();

    /**
     * Returns the live list, not a copy, so every holder sees later changes.
     */
    public List<Purchase> getPurchases() {
        return purchases;
    }
}
