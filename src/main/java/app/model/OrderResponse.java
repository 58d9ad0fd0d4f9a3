/*
 * Fieldless type that the order upload response is parsed into.
 */
package app.model;

public class OrderResponse extends BaseModel {
}
