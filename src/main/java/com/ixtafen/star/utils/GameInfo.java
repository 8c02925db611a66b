package com.ixtafen.star.utils;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;

public class GameInfo {

    // Shared Preferences
    private static final String FILE_SETTINGS = "settings";

    // Best Score
    private static final String KEY_BEST_SCORE = "best_score";

    // Current Score storage key
    private static final String KEY_SCORE = "score";

    // Sound option storage key
    private static final String KEY_SOUND = "soundoption";

    // Constructor
    private GameInfo() {
    }

    // Returns users highest score (saved data)
    public static int getBestScore() {
        Preferences prefs = Gdx.app.getPreferences(FILE_SETTINGS);
        // Returns 0 when no best score has been saved yet.
        return prefs.getInteger(KEY_BEST_SCORE, 0);
    }

    //  Method to save users highest score
    public static void setBestScore(int best_score) {
        Preferences prefs = Gdx.app.getPreferences(FILE_SETTINGS);
        // Overwrites unconditionally; the caller decides whether the new score beats the old one.
        prefs.putInteger(KEY_BEST_SCORE, best_score);
        // Without flush the value may not reach storage if the app exits.
        prefs.flush();
    }

    // Store the score
    public static void setScore(int score) {
        Preferences prefs = Gdx.app.getPreferences(FILE_SETTINGS);
        prefs.putInteger(KEY_SCORE, score);
        prefs.flush();
    }

    // Get the score
    public static int getScore() {
        Preferences prefs = Gdx.app.getPreferences(FILE_SETTINGS);
        // Returns 0 when no score has been saved yet.
        return prefs.getInteger(KEY_SCORE, 0);
    }

    // To check and get Option (ON/OFF)
    public static boolean getSoundOption() {
        Preferences prefs = Gdx.app.getPreferences(FILE_SETTINGS);
        // Sound counts as on until the player saves a choice.
        return prefs.getBoolean(KEY_SOUND, true);
    }

    // Save sound option (ON/OFF)
    public static void saveSoundOption(boolean option) {
        Preferences prefs = Gdx.app.getPreferences(FILE_SETTINGS);
        prefs.putBoolean(KEY_SOUND, option);
        prefs.flush();
    }
}
