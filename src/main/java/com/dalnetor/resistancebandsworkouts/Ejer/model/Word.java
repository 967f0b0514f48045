package com.dalnetor.resistancebandsworkouts.Ejer.model;

/**
 * One exercise of the Ejer lists: its video id, name, muscle group, gif asset and description.
 * The ints are string resource ids.
 */
public class Word {

    private String video;
    private int word;
    private int partOfSpeech;
    private String gif;
    private int texto;

    public Word(String video, int word, int partOfSpeech, String gif, int texto) {
        this.video = video;
        this.word = word;
        this.partOfSpeech = partOfSpeech;
        this.gif = gif;
        this.texto = texto;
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
}
