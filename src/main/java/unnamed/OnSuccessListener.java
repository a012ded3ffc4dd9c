/*
 * Single-method callback that receives the result value when an operation succeeds.
 */
package unnamed;

public interface OnSuccessListener<TResult> {
   void onSuccess(TResult data);
}
