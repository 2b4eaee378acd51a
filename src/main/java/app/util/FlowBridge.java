package app.util;

import io.realm.internal.coroutines.k_2;

public class FlowBridge implements FlowContract {

  private final k_2 adapter;

  /**
   * Each instance builds its own k_2 from the given flag and keeps it for its whole life.
   */
  public FlowBridge(Boolean flowListener) {
    this.adapter = new k_2(flowListener);
  }
}
