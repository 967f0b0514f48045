package com.dalnetor.resistancebandsworkouts.MiRut.model;

/**
 * One exercise of a day's list: an Ejer exercise (name, muscle group, description, GIF, video)
 * with the key under which WordActivity keeps the user's note for it (editText).
 */
public class Word extends com.dalnetor.resistancebandsworkouts.Ejer.model.Word {

    private String editText;

    public Word(String video, int word, int partOfSpeech, String gif, int texto, String editText) {
        super(video, word, partOfSpeech, gif, texto);
        this.editText = editText;
    }

    public String getEditText() {
        return editText;
    }
}
