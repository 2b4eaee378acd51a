package app.util;

import io.realm.internal.coroutines.InternalFlowFactory;

public class FlowBridge implements FlowContract {

  private final InternalFlowFactory adapter;

  /**
   * Each instance builds its own InternalFlowFactory from the given flag and keeps it for its
   * whole life.
   */
  public FlowBridge(Boolean flowListener) {
    this.adapter = new InternalFlowFactory(flowListener);
  }
}
