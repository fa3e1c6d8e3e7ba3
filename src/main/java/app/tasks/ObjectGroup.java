package app.tasks;

// How the player reaches a trail spot
public enum ObjectGroup {
    WALK_GROUP,
    SHORTCUT_GROUP
}
