package app.tasks;

import net.runelite.api.GameState;

class GameStateMap { // Case numbers for the game states handled by a switch

    static final int[] switchCases;

    static {
        switchCases = new int[GameState.values().length];
        switchCases[GameState.HOPPING.ordinal()] = 1;
        switchCases[GameState.LOGGING_IN.ordinal()] = 2;
        switchCases[GameState.LOADING.ordinal()] = 3;
    }
}
