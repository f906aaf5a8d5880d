package com.valvinor.zombiewarhulkvszombie.desktop;

import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Input;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Window;
import com.valvinor.zombiewarhulkvszombie.lifecycle.MainGame;

/**
 * Starts the game in a desktop window: on the main menu, or on the level editor when the first
 * argument is "editor".
 */
public class DesktopLauncher {
    public static void main(String[] args) {
        Lwjgl3ApplicationConfiguration config = new Lwjgl3ApplicationConfiguration();
        config.setTitle("Zombies");
        config.setWindowedMode(1280, 800);
        config.setForegroundFPS(60);

        String firstScreen = args.length > 0 && args[0].equals("editor") ? "editor" : "main";
        DesktopListener listener = new DesktopListener();
        MainGame game = new MainGame(listener, firstScreen);
        listener.setMainGame(game);

        new Lwjgl3Application(game, config) {
            // The backend's own text input cancels at once; the editor needs a real dialog.
            @Override
            public Lwjgl3Input createInput(Lwjgl3Window window) {
                return new DesktopInput(window);
            }
        };
    }
}
