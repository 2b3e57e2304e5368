package payment;

/**
 * Stand-in for the payment provider's SDK, which can't be had here: every payment answers unpaid, unless a
 * test's own call to setPaid says otherwise.
 */
public final class PaymentClient {

    private static volatile boolean sPaid;

    private PaymentClient() {
    }

    /** Only a test calls this. */
    public static void setPaid(boolean paid) {
        sPaid = paid;
    }

    /** Pays the order with the chosen tool; true once it is paid. */
    public static boolean pay(String payTool, String orderNum, double money) {
        return sPaid;
    }
}
