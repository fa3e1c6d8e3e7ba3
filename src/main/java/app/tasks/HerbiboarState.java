package app.tasks;

// Where the hunt stands, as HerbiboarTrapTracker.getState tells it
public enum HerbiboarState {
    STARTING,
    PATHING,
    INSPECTING,
    FINISHING,
    HARVESTING
}
