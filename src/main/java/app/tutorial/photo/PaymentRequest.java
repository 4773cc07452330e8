package app.tutorial.photo;

/**
 * The request the apps row hands the activity when its extra button is clicked.
 */
public final class PaymentRequest {
}
