/*
 * The Swing dialog uses only title and text; both overloads ignore the hint, and the second also
 * ignores the keyboard type.
 */
package com.valvinor.zombiewarhulkvszombie.desktop;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.lwjgl3.DefaultLwjgl3Input;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Window;

import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

/**
 * Stand-in for the host's text dialog on the desktop: a plain Swing input dialog whose answer, or
 * cancel, reaches the listener on the render thread.
 */
public class DesktopInput extends DefaultLwjgl3Input {

    public DesktopInput(Lwjgl3Window window) {
        super(window);
    }

    @Override
    public void getTextInput(final TextInputListener listener, final String title, final String text,
                             String hint) {
        SwingUtilities.invokeLater(new Runnable() {
            @Override
            public void run() {
                final String answer = JOptionPane.showInputDialog(null, title, text);
                Gdx.app.postRunnable(new Runnable() {
                    @Override
                    public void run() {
                        if (answer == null) {
                            listener.canceled();
                        } else {
                            listener.input(answer);
                        }
                    }
                });
            }
        });
    }

    @Override
    public void getTextInput(TextInputListener listener, String title, String text, String hint,
                             OnscreenKeyboardType type) {
        getTextInput(listener, title, text, hint);
    }
}
