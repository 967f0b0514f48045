package com.dalnetor.resistancebandsworkouts.MiRut.model;

/**
 * One exercise of a day's list: string ids of its name (word), muscle group (partOfSpeech) and
 * description (texto), its GIF asset and video id, and the key under which WordActivity keeps the
 * user's note for it (editText).
 */
public class Word {

    private String video;
    private int word;
    private int partOfSpeech;
    private String gif;
    private int texto;
    private String editText;

    public Word(String video, int word, int partOfSpeech, String gif, int texto, String editText) {
        this.video = video;
        this.word = word;
        this.partOfSpeech = partOfSpeech;
        this.gif = gif;
        this.texto = texto;
        this.editText = editText;
    }

    public String getVideo() {
        return video;
    }

    public int getWord() {
        return word;
    }

    public int getPartOfSpeech() {
        return partOfSpeech;
    }

    public String getGif() {
        return gif;
    }

    public int getTexto() {
        return texto;
    }

    public String getEditText() {
        return editText;
    }
}
