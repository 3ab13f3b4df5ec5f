/*
 * Draws text, images and shapes through one y-down orthographic camera shared by a SpriteBatch and
 * a ShapeRenderer. Only one of the two is open at a time: each drawing call asks for its own
 * batch, which ends the other, so mixing sprites and shapes switches between them as needed.
 * endGraphicsBatches must run once a frame to close whichever is open. translate, scale and rotate
 * each update the camera and then copy its matrix into both renderers.
 */
package com.ixmetra.ghast.graphics;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.freetype.FreeTypeFontGenerator;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.math.Matrix4;

public class Graphics {

	private OrthographicCamera camera;
	
	private BitmapFont font;
	private ShapeRenderer shape;
	private SpriteBatch batch;
	
	/**
	 * The camera only rotates by a relative amount, so the angle last passed to rotate is kept to
	 * turn the next request into an absolute angle.
	 */
	private float lastRotation;
	
	/**
	 * Track the open batch so begin or end is never called twice on the same one.
	 */
	private boolean batchBegun, shapeBatchBegun;
	
	public Graphics(){
		FreeTypeFontGenerator generator = new FreeTypeFontGenerator(Gdx.files.internal("OpenSans.ttf"));
		FreeTypeFontGenerator.FreeTypeFontParameter parameter = new FreeTypeFontGenerator.FreeTypeFontParameter();
		parameter.size = 18;
		// Glyphs are flipped to match the y-down camera; without this text would draw upside down.
		parameter.flip = true;
		font = generator.generateFont(parameter);
		generator.dispose();
		
		camera = new OrthographicCamera(Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
		// Places the origin at the window's top-left with y growing downward.
		camera.setToOrtho(true);
		
		shape = new ShapeRenderer();
		shape.setAutoShapeType(true);
		shape.setProjectionMatrix(camera.combined);
		Gdx.gl.glLineWidth(1);
		
		batch = new SpriteBatch();
		batch.setProjectionMatrix(camera.combined);
	}
	
	public OrthographicCamera getCamera(){
		return camera;
	}
	
	public Matrix4 getProjectionMatrix(){
		return camera.combined;
	}
	
	public void translate(float x, float y){
		// Sets rather than adds, so calls do not accumulate. On a 640x480 window translate(100, 0)
		// puts the centre at x 220, making the view span -100 to 540, so world x 0 shows at screen
		// x 100.
		camera.position.x = -x + Gdx.graphics.getWidth() / 2f;
		camera.position.y = -y + Gdx.graphics.getHeight() / 2f;
		camera.update();
		
		shape.setProjectionMatrix(camera.combined);
		batch.setProjectionMatrix(camera.combined);
	}
	
	public void scale(float xs, float ys){
		// Dividing the window size shrinks the visible area: scale(2, 2) on 640x480 shows 320x240
		// world units, so everything appears twice as large.
		camera.viewportWidth = Gdx.graphics.getWidth() / xs;
		camera.viewportHeight = Gdx.graphics.getHeight() / ys;
		camera.update();
		
		shape.setProjectionMatrix(camera.combined);
		batch.setProjectionMatrix(camera.combined);
	}
	
	public void rotate(float angle){
		// Only the difference is applied: after rotate(30), rotate(45) turns the camera by 15 more
		// degrees.
		camera.rotate(angle - lastRotation);
		camera.update();
		
		shape.setProjectionMatrix(camera.combined);
		batch.setProjectionMatrix(camera.combined);
		
		lastRotation = angle;
	}

	public void resetTransform(){
		// Restores the view set up in the constructor: centred on the window, angle 0, one world
		// unit per pixel.
		this.translate(0, 0);
		this.rotate(0);
		this.scale(1f, 1f);
	}
	
	public void setLineWidth(float width){
		Gdx.gl.glLineWidth(width);
	}
	
	public void setColor(float r, float g, float b, float a){
		// The colour goes to both renderers, and drawString copies the batch colour into the font,
		// so one call tints sprites, shapes and text.
		batch.setColor(r, g, b, a);
		shape.setColor(r, g, b, a);
	}
	
	public void setColor(float r, float g, float b){
		setColor(r, g, b, 1);
	}
	
	public void setColor(Color c){
		setColor(c.r, c.g, c.b, c.a);
	}
	
	public void draw(Image img, float x, float y, float w, float h, Color c){
		requestBatchBegin();
		// The given colour stays in effect for later drawing calls.
		setColor(c);
		batch.draw(img, x, y, w, h);
	}
	
	public void drawString(String str, float x, float y, int start, int end, float targetWidth, int halign, boolean wrap){
		requestBatchBegin();
		// The font keeps its own colour, so it is synced with the batch tint before every draw.
		font.setColor(batch.getColor());
		font.draw(batch, str, x, y, start, end, targetWidth, halign, wrap);
	}
	
	public void drawString(String str, float x, float y, float targetWidth, int halign, boolean wrap){
		requestBatchBegin();
		font.setColor(batch.getColor());
		font.draw(batch, str, x, y, targetWidth, halign, wrap);
	}
	
	public void drawString(String str, float x, float y) {
		requestBatchBegin();
		font.setColor(batch.getColor());
		font.draw(batch, str, x, y);
	}
	
	public float getLineHeight(){
		return font.getLineHeight();
	}
	
	public float getLineWidth(String text){
		// An estimate, not a measurement: each character counts as 1.55 space widths whatever the
		// glyph, so ten characters give 15.5 space widths.
		return (font.getSpaceWidth()*1.55f) * text.length();
	}
	
	public void drawLine(float x1, float y1, float x2, float y2) {
		requestShapeBatchBegin(ShapeRenderer.ShapeType.Line);
		shape.line(x1, y1, x2, y2);
	}
	
	public void drawArc(float x, float y, float radius, float start, float degrees){
		requestShapeBatchBegin(ShapeRenderer.ShapeType.Line);
		shape.arc(x, y, radius, start, degrees);
	}
	
	public void drawCone(float x, float y, float radius, float h){
		requestShapeBatchBegin(ShapeRenderer.ShapeType.Line);
		// The base sits at depth 0, and h runs along z.
		shape.cone(x, y, 0, radius, h);
	}
	
	public void drawCurve(float x1, float y1, float cx1, float cy1, float cx2, float cy2, float x2, float y2, int segments){
		requestShapeBatchBegin(ShapeRenderer.ShapeType.Line);
		shape.curve(x1, y1, cx1, cy1, cx2, cy2, x2, y2, segments);			
	}
	
	public void drawPolygon(float[] vertices){
		requestShapeBatchBegin(ShapeRenderer.ShapeType.Line);
		shape.polygon(vertices);
	}
	
	public void drawRect(float x, float y, float w, float h) {
		requestShapeBatchBegin(ShapeRenderer.ShapeType.Line);
		shape.rect(x, y, w, h);
	}
	
	public void drawEcllipse(float x, float y, float w, float h) {
		requestShapeBatchBegin(ShapeRenderer.ShapeType.Line);
		shape.ellipse(x, y, w, h);
	}
	
	public void drawCircle(float x, float y, float r) {
		requestShapeBatchBegin(ShapeRenderer.ShapeType.Line);
		shape.circle(x, y, r);
	}
	
	public void drawTriangle(float x1, float y1, float x2, float y2, float x3, float y3) {
		requestShapeBatchBegin(ShapeRenderer.ShapeType.Line);
		shape.triangle(x1, y1, x2, y2, x3, y3);
	}
	
	public void fillCone(float x, float y, float radius, float h){
		requestShapeBatchBegin(ShapeRenderer.ShapeType.Filled);
		shape.cone(x, y, 0, radius, h);
	}
	
	public void fillRect(float x, float y, float w, float h) {
		requestShapeBatchBegin(ShapeRenderer.ShapeType.Filled);
		shape.rect(x, y, w, h);
	}
	
	public void fillEcllipse(float x, float y, float w, float h) {
		requestShapeBatchBegin(ShapeRenderer.ShapeType.Filled);
		shape.ellipse(x, y, w, h);
	}
	
	public void fillCircle(float x, float y, float r) {
		requestShapeBatchBegin(ShapeRenderer.ShapeType.Filled);
		shape.circle(x, y, r);
	}
	
	public void fillTriangle(float x1, float y1, float x2, float y2, float x3, float y3) {
		requestShapeBatchBegin(ShapeRenderer.ShapeType.Filled);
		shape.triangle(x1, y1, x2, y2, x3, y3);
	}	
	
	private void requestShapeBatchBegin(ShapeRenderer.ShapeType type) {
		// An open sprite batch is ended first, since only one renderer may be open.
		if (batchBegun) {
			batchBegun = false;
			batch.end();
		}
		// The shape renderer begins once per run of shape calls; after that only its type switches
		// between line and filled. Blending is turned on so colours with alpha below 1 mix with
		// what is behind.
		if (shapeBatchBegun == false) {
			shapeBatchBegun = true;
			Gdx.gl.glEnable(GL20.GL_BLEND);
			Gdx.gl.glBlendFunc(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);
			shape.begin();
		}
		shape.set(type);
	}
	
	private void requestBatchBegin() {
		if (shapeBatchBegun) {
			shapeBatchBegun = false;
			shape.end();
			// Blending was enabled only for shapes, so it is turned off when they end.
			Gdx.gl.glDisable(GL20.GL_BLEND);
		}
		if (batchBegun == false) {
			batchBegun = true;
			batch.begin();
		}
	}
	
	/**
	 * Both flags are cleared so the next frame starts with no batch open.
	 */
	public void endGraphicsBatches() {
		if (shapeBatchBegun) {
			shape.end();
			Gdx.gl.glDisable(GL20.GL_BLEND);
		}
		if (batchBegun) batch.end();
		shapeBatchBegun = batchBegun = false;
	}
	
	public void dispose() {
		font.dispose();
		shape.dispose();
		batch.dispose();
	}
}
