package app.tasks;

class TaskPhaseSwitchMap
{
    // Maps each HerbiboarState ordinal to its case index in a switch over the phase
    static final int[] $SwitchMap$app$tasks$TaskPhase;

    static
    {
        // Sized from the enum at run time so every ordinal is a valid index; a phase left unset
        // keeps 0, which matches none of the case indices 1 to 5.
        $SwitchMap$app$tasks$TaskPhase = new int[HerbiboarState.values().length];
        // Each constant has its own try, so one missing constant skips only its entry instead of
        // failing the whole initializer.
        try
        {
            $SwitchMap$app$tasks$TaskPhase[HerbiboarState.STARTING.ordinal()] = 1;
        }
        catch ( NoSuchFieldError e )
        {
            // constant not present in this version of the enum
        }
        try
        {
            $SwitchMap$app$tasks$TaskPhase[HerbiboarState.PATHING.ordinal()] = 2;
        }
        catch ( NoSuchFieldError e )
        {
            // constant not present in this version of the enum
        }
        try
        {
            $SwitchMap$app$tasks$TaskPhase[HerbiboarState.INSPECTING.ordinal()] = 3;
        }
        catch ( NoSuchFieldError e )
        {
            // constant not present in this version of the enum
        }
        try
        {
            $SwitchMap$app$tasks$TaskPhase[HerbiboarState.FINISHING.ordinal()] = 4;
        }
        catch ( NoSuchFieldError e )
        {
            // constant not present in this version of the enum
        }
        try
        {
            $SwitchMap$app$tasks$TaskPhase[HerbiboarState.HARVESTING.ordinal()] = 5;
        }
        catch ( NoSuchFieldError e )
        {
            // constant not present in this version of the enum
        }
    }
}
