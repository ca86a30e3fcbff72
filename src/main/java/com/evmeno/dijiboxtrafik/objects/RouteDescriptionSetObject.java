/*
 * Holds one instruction as a voice id, text, an int image and an int voice value, all filled by a
 * constructor. There is no no-argument constructor, so every instance starts with an id, a text
 * and an image.
 */
package com.evmeno.dijiboxtrafik.objects;

import java.io.Serializable;

public class RouteDescriptionSetObject implements Serializable {
    private static final long serialVersionUID = 1L;
    public String _text;
    public String _voiceId;
    public int _image;
    public int _voice=0;

    /**
     * Leaves _voice at its initializer 0; for example, new RouteDescriptionSetObject(id, text,
     * img).get_voice() returns 0.
     */
    public RouteDescriptionSetObject(String voiceId,String text,int image) {
        _voiceId=voiceId;
        _text=text;
        _image=image;
    }
    /**
     * Same as the three-argument form, but it also stores voiceType in _voice.
     */
    public RouteDescriptionSetObject(String voiceId,String text,int image,int voiceType) {
        _voiceId=voiceId;
        _text=text;
        _image=image;
        _voice=voiceType;
    }
    public String get_voiceId() {
        return _voiceId;
    }
    public void set_voiceId(String _voiceId) {
        this._voiceId = _voiceId;
    }
    public String get_text() {
        return _text;
    }
    public void set_text(String _text) {
        this._text = _text;
    }
    public int get_image() {
        return _image;
    }
    public void set_image(int _image) {
        this._image = _image;
    }
    public int get_voice() {
        return _voice;
    }
    public void set_voice(int _voice) {
        this._voice = _voice;
    }
}
