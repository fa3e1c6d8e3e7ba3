package app.tasks;

class HerbiboarStateMap
{
    // Maps each HerbiboarState ordinal to its case index in a switch over the state
    static final int[] switchCases;

    static
    {
        // Sized from the enum at run time so every ordinal is a valid index; a state left unset
        // keeps 0, which matches none of the case indices 1 to 5.
        switchCases = new int[HerbiboarState.values().length];
        // Each constant has its own try, so one missing constant skips only its entry instead of
        // failing the whole initializer.
        try
        {
            switchCases[HerbiboarState.STARTING.ordinal()] = 1;
        }
        catch ( NoSuchFieldError e )
        {
            // constant not present in this version of the enum
        }
        try
        {
            switchCases[HerbiboarState.PATHING.ordinal()] = 2;
        }
        catch ( NoSuchFieldError e )
        {
            // constant not present in this version of the enum
        }
        try
        {
            switchCases[HerbiboarState.INSPECTING.ordinal()] = 3;
        }
        catch ( NoSuchFieldError e )
        {
            // constant not present in this version of the enum
        }
        try
        {
            switchCases[HerbiboarState.FINISHING.ordinal()] = 4;
        }
        catch ( NoSuchFieldError e )
        {
            // constant not present in this version of the enum
        }
        try
        {
            switchCases[HerbiboarState.HARVESTING.ordinal()] = 5;
        }
        catch ( NoSuchFieldError e )
        {
            // constant not present in this version of the enum
        }
    }
}
