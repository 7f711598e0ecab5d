/*
 * Callback that receives a clicked list item together with its adapter position.
 */
package app.api.adapter;

public interface OnItemClickListener<T> {
     void onItemClick(T data, int position);
}
