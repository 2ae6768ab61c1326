/*
 * Stand-in for the 2D engine that the game is written on (not served by any registry): a line of
 * text. Its size is estimated from the text and the font size.
 */
package com.wiyun.engine.nodes;

import com.wiyun.engine.types.WYColor3B;

public class Label extends Node {
	String text;
	float fontSize = 24;
	int style;
	WYColor3B color = WYColor3B.make(255, 255, 255);

	public static Label make(String text) {
		Label l = new Label();
		l.setText(text);
		return l;
	}

	public static Label make(String text, float fontSize, int style) {
		Label l = new Label();
		l.fontSize = fontSize;
		l.style = style;
		l.setText(text);
		return l;
	}

	public void setText(String text) {
		this.text = text;
		setContentSize(0.6f * fontSize * text.length(), 1.2f * fontSize);
	}

	public void setFontSize(float size) {
		fontSize = size;
		setText(text);
	}

	public void setFontStyle(int style) {
		this.style = style;
	}

	public void setColor(WYColor3B color) {
		this.color = color;
	}

	@Override
	String describe() {
		return " \"" + text + "\"";
	}
}
