/*
 * Two callbacks: showLoading, and showList receiving a raw List.
 */
package app.callbacks;

import java.util.List;

public interface ListLoadListener
{

    void showLoading();

    void showList(List list);

}
