/*
 * Runs the game rules on a Box2D world. The constructor builds a static floor and ceiling, side
 * walls, twelve cutters beyond each wall and a character held still at the centre, and registers
 * this class as the contact listener. The first applyForceOnCharacter call sets the character
 * moving, and each later call kicks it upward. beginContact only records outcomes in flags, and
 * step, called once per frame, acts on them after the world step: a side-wall hit scores, reverses
 * direction and slides cutters in on the wall ahead, while touching floor, ceiling or a cutter
 * ends the game.
 */
package com.ixtafen.star.model;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.BodyDef.BodyType;
import com.badlogic.gdx.physics.box2d.Contact;
import com.badlogic.gdx.physics.box2d.ContactImpulse;
import com.badlogic.gdx.physics.box2d.ContactListener;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.Manifold;
import com.badlogic.gdx.physics.box2d.PolygonShape;
import com.badlogic.gdx.physics.box2d.World;
import com.ixtafen.star.model.UserData.BODY_TYPE;
import com.ixtafen.star.resource.TextureName;
import com.ixtafen.star.utils.C;
import com.ixtafen.star.utils.SoundPool;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Random;

public class PhysicsWorld implements ContactListener {

	private static final float			timeStep			= 1.0f / 60f;
	private static final int			velocityIterations	= 8;
	private static final int			positionIterations	= 3;
	private World						m_world;
	/**
	 * The wall the character heads for next, set in beginContact; step reads it to choose which
	 * side's cutters slide in.
	 */
	private BODY_TYPE					characterDirection	= BODY_TYPE.LEFT;
	private boolean						isActorDestroy;
	private Body						actor;
	private Body[]						listOfLeftCutter	= new Body[12];
	private Body[]						listOfRightCutter	= new Body[12];
	/**
	 * Cutter indices 0 to 11, filled by createCutterRight and reshuffled on each wall hit; its
	 * first entries decide which cutters slide in.
	 */
	private ArrayList<Integer>			randomList			= new ArrayList<Integer>();
	private TextureAtlas				game_screen_atlas;
	private Vector2						cutterSize			= new Vector2(0.205f, 0.205f);
	private BodyDef						bodyDef				= new BodyDef();
	private boolean						isGameStarted;
	/**
	 * Set on the first side-wall hit and never cleared, so cutters keep moving on every step from
	 * then on, even after game over.
	 */
	private boolean						isCollided;
	private boolean						isGameOver;
	int									minimumNoWakedTriangles	= 1;
	int									maximumNoWakedTriangles	= 2;

	private int							score;
	private final Random				random						= new Random();
	private final Vector2				force						= new Vector2();

	public PhysicsWorld(World m_world, TextureAtlas game_screen_atlas) {
		this.m_world = m_world;
		m_world.setContactListener(this);
		this.game_screen_atlas = game_screen_atlas;
		createTopAndBottom();
		createActor();
		createBoundary();
		createCutterLeft();
		createCutterRight();
	}

	/**
	 * Thin static walls spanning y 0 to 8, one at x 0.01 and one at C.WORLD_WIDTH; a single
	 * fixture definition serves both, so the shape is disposed only after both fixtures are
	 * created.
	 */
	private void createBoundary() {
		bodyDef.type = BodyType.StaticBody;
		bodyDef.position.set(0.01f,4.0f);
		PolygonShape shape = new PolygonShape();
		shape.setAsBox(0.01f, 4.0f);
		FixtureDef fixtureDef = new FixtureDef();
		fixtureDef.shape = shape;

		Body leftWall = m_world.createBody(bodyDef);
		leftWall.createFixture(fixtureDef);
		leftWall.setUserData(new UserData(BODY_TYPE.LEFT));

		bodyDef.position.set(C.WORLD_WIDTH,4.0f);

		Body rightWall = m_world.createBody(bodyDef);
		rightWall.createFixture(fixtureDef);
		rightWall.setUserData(new UserData(BODY_TYPE.RIGHT));
		shape.dispose();

	}

	/**
	 * Twelve static cutters 0.6 apart, from y 0.7 (i = 1) to 7.3 (i = 12), centred at x -0.41,
	 * which is beyond the left wall.
	 */
	private void createCutterLeft() {

		for (int i = 1; i <= 12; i++) {
			BodyDef bodyDef = new BodyDef();
			bodyDef.type = BodyType.StaticBody;
			bodyDef.position.set(-cutterSize.x * 2, (float) (0.1 + (0.6 * i)));
			PolygonShape shape = new PolygonShape();
			shape.setAsBox(cutterSize.x, cutterSize.y);
			FixtureDef fixtureDef = new FixtureDef();
			fixtureDef.restitution = 1.0f;
			fixtureDef.shape = shape;

			Body cutter = m_world.createBody(bodyDef);
			cutter.createFixture(fixtureDef);
			shape.dispose();
			UserData data = new UserData(BODY_TYPE.CUTTER, game_screen_atlas.createSprite(TextureName.CUTTER1), cutterSize);
			cutter.setUserData(data);
			// Left cutters are turned by -135 degrees and right ones by 45, half a turn apart, so
			// the shared sprite faces the opposite way on each side.
			cutter.setTransform(cutter.getPosition(), -(float) Math.toRadians(135));
			listOfLeftCutter[i - 1] = cutter;
		}
	}

	private void createCutterRight() {
		for (int i = 1; i <= 12; i++) {
			randomList.add(i - 1);
			BodyDef bodyDef = new BodyDef();
			bodyDef.type = BodyType.StaticBody;
			// x = 4.8 + 0.41 = 5.21, past the right edge.
			bodyDef.position.set((float) (4.8 + cutterSize.x * 2), (float) (0.1 + (0.6 * i)));
			PolygonShape shape = new PolygonShape();
			shape.setAsBox(cutterSize.x, cutterSize.y);
			FixtureDef fixtureDef = new FixtureDef();
			fixtureDef.restitution = 1.0f;
			fixtureDef.shape = shape;

			Body cutter = m_world.createBody(bodyDef);
			cutter.createFixture(fixtureDef);
			shape.dispose();
			UserData data = new UserData(BODY_TYPE.CUTTER, game_screen_atlas.createSprite(TextureName.CUTTER1), cutterSize);
			cutter.setUserData(data);
			cutter.setTransform(cutter.getPosition(), (float) Math.toRadians(45));
			listOfRightCutter[i - 1] = cutter;
		}
	}

	/**
	 * Static until the first tap, so the character hangs at (2.4, 4) instead of falling.
	 */
	private void createActor() {
		BodyDef bodyDef = new BodyDef();
		bodyDef.type = BodyType.StaticBody;
		bodyDef.position.set(2.4f, 4);

		PolygonShape shape = new PolygonShape();
		shape.setAsBox(0.18f, 0.180f);

		FixtureDef fixtureDef = new FixtureDef();
		fixtureDef.restitution = 1.0f;
		fixtureDef.shape = shape;

		actor = m_world.createBody(bodyDef);
		actor.createFixture(fixtureDef);
		shape.dispose();
		UserData data = new UserData(BODY_TYPE.ACTOR, game_screen_atlas.createSprite(TextureName.CHARACTER), new Vector2(0.18f, 0.175f));
		actor.setUserData(data);
	}

	/**
	 * The floor spans y 0.1 to 0.5 and the ceiling 7.5 to 7.9; both share one BASE UserData, so
	 * touching the ceiling ends the game just as the floor does.
	 */
	private void createTopAndBottom() {
		bodyDef.type = BodyType.StaticBody;
		bodyDef.position.set(2.4f, 0.3f);
		PolygonShape shape = new PolygonShape();
		shape.setAsBox(2.4f, 0.2f);
		FixtureDef fixtureDef = new FixtureDef();
		fixtureDef.shape = shape;

		Body floor = m_world.createBody(bodyDef);
		floor.createFixture(fixtureDef);
		UserData data = new UserData(BODY_TYPE.BASE);
		floor.setUserData(data);

		bodyDef.position.set(2.4f, 7.7f);

		Body ceiling = m_world.createBody(bodyDef);
		ceiling.createFixture(fixtureDef);
		ceiling.setUserData(data);
		shape.dispose();
	}

	@Override
	public void beginContact(Contact contact) {
		Body bodyA = contact.getFixtureA().getBody();
		Body bodyB = contact.getFixtureB().getBody();
		if (bodyA == null || bodyB == null) {
			return;
		}
		UserData objectA = (UserData) bodyA.getUserData();
		UserData objectB = (UserData) bodyB.getUserData();
		if (actor != null) {
			// Each test accepts the pair in either order, because fixture A may belong to either
			// body.
			if ((objectA.getType() == BODY_TYPE.BASE && objectB.getType() == BODY_TYPE.ACTOR) || (objectB.getType() == BODY_TYPE.BASE && objectA.getType() == BODY_TYPE.ACTOR)) {
				isActorDestroy = true;
			} else if ((objectA.getType() == BODY_TYPE.CUTTER && objectB.getType() == BODY_TYPE.ACTOR)
					|| (objectB.getType() == BODY_TYPE.CUTTER && objectA.getType() == BODY_TYPE.ACTOR)) {
				isActorDestroy = true;
			} else if ((objectA.getType() == BODY_TYPE.LEFT && objectB.getType() == BODY_TYPE.ACTOR)
					|| (objectB.getType() == BODY_TYPE.LEFT && objectA.getType() == BODY_TYPE.ACTOR)) {
				// After the left wall the character heads right, so step slides right cutters in
				// and pulls left ones out.
				characterDirection = BODY_TYPE.RIGHT;
				isCollided = true;
				characterCollisionWithSideWalls(characterDirection);
			}

			if ((objectA.getType() == BODY_TYPE.RIGHT && objectB.getType() == BODY_TYPE.ACTOR)
					|| (objectB.getType() == BODY_TYPE.RIGHT && objectA.getType() == BODY_TYPE.ACTOR)) {
				characterDirection = BODY_TYPE.LEFT;
				isCollided = true;
				characterCollisionWithSideWalls(characterDirection);
			}
		}
	}

	@Override
	public void endContact(Contact contact) {
	}

	@Override
	public void preSolve(Contact contact, Manifold oldManifold) {
	}

	@Override
	public void postSolve(Contact contact, ContactImpulse impulse) {
	}

	public void step() {
		m_world.step(timeStep, velocityIterations, positionIterations);

		// Done after m_world.step because bodies cannot be destroyed during contact callbacks.
		// From here on, actor is null, so beginContact ignores the floating copy, and isGameOver
		// stops further forces.
		if (isActorDestroy) {
			isActorDestroy = false;
			createMirrorOfActor(actor.getPosition());
			m_world.destroyBody(actor);
			actor = null;
			isGameOver = true;
		}

		// At dx = 0.01 per step, a cutter needs about 47 steps to travel from 5.21 to below 4.75,
		// or from -0.41 to above 0.05.
		if (isCollided) {
			float dx = 0.01f;
			if (characterDirection == BODY_TYPE.RIGHT) {
				// randomList always holds 0 to 11 and the count never exceeds 6, so contains(i)
				// always holds, and the loop moves the cutters named by the first shuffled
				// entries.
				for (int i = 0; i < getNoOfTrianglesWake(); i++) {

					if (randomList.contains(i)) {
						Body currentCutter = listOfRightCutter[(randomList.get(i))];
						Vector2 currentCutterPosition = currentCutter.getPosition();
						if (currentCutterPosition.x >= 4.75f) {
							currentCutter.setTransform(currentCutterPosition.x - dx, currentCutterPosition.y, currentCutter.getAngle());
						}
					}

				}

				// Pulls every left cutter back until x is at or below -0.304; cutters still at
				// their starting x of -0.41 stay put.
				for (int i = 0; i < listOfLeftCutter.length; i++) {
					Body currentCutter = listOfLeftCutter[i];
					Vector2 currentCutterPosition = currentCutter.getPosition();
					if (currentCutterPosition.x > -0.304) {
						currentCutter.setTransform(currentCutterPosition.x - dx, currentCutterPosition.y, currentCutter.getAngle());
					}
				}
			} else {
				for (int i = 0; i < getNoOfTrianglesWake(); i++) {

					if (randomList.contains(i)) {
						Body currentCutter = listOfLeftCutter[(randomList.get(i))];
						Vector2 currentCutterPosition = currentCutter.getPosition();
						if (currentCutterPosition.x <= 0.05f) {
							currentCutter.setTransform(currentCutterPosition.x + dx, currentCutterPosition.y, currentCutter.getAngle());

						}

					}
				}
				for (int i = 0; i < listOfRightCutter.length; i++) {
					Body currentCutter = listOfRightCutter[i];
					Vector2 currentCutterPosition = currentCutter.getPosition();
					if (currentCutterPosition.x < 5.1f) {
						currentCutter.setTransform(currentCutterPosition.x + dx, currentCutterPosition.y, currentCutter.getAngle());
					}
				}
			}
		}
	}

	/**
	 * Draws the dead character in place of the destroyed one. As a sensor it produces no collision
	 * response, so it passes through the ceiling. With a gravity scale of -1, the world's gravity
	 * of -10 accelerates it upward at 10. Its ACTOR type makes WorldRenderer draw it with the dead
	 * sprite.
	 */
	private void createMirrorOfActor(Vector2 pos) {
		BodyDef bodyDef = new BodyDef();
		bodyDef.type = BodyType.DynamicBody;
		bodyDef.position.set(pos);

		PolygonShape shape = new PolygonShape();
		shape.setAsBox(0.280f, 0.330f);

		FixtureDef fixtureDef = new FixtureDef();
		fixtureDef.restitution = 1.0f;
		fixtureDef.shape = shape;
		fixtureDef.isSensor = true;

		Body mirror = m_world.createBody(bodyDef);
		mirror.createFixture(fixtureDef);
		shape.dispose();
		mirror.setGravityScale(-1f);

		UserData data = new UserData(BODY_TYPE.ACTOR, game_screen_atlas.createSprite(TextureName.DEAD_CHARACTER), new Vector2(0.280f, 0.330f));
		mirror.setUserData(data);
	}

	/**
	 * nextInt(max) returns 0 to max-1, and every change here keeps max-1 equal to min, so any
	 * smaller result is raised to min. With min 1 and max 2, a draw of 0 becomes 1 and a draw of 1
	 * stays, so the result equals minimumNoWakedTriangles, capped at 6.
	 */
	private int getNoOfTrianglesWake() {
		int noOfRandomWake = random.nextInt(maximumNoWakedTriangles);
		if (noOfRandomWake < minimumNoWakedTriangles) {
			noOfRandomWake = minimumNoWakedTriangles;
		}
		if (noOfRandomWake > 6)
			noOfRandomWake = 6;
		return noOfRandomWake;
	}

	/**
	 * At scores 3, 6, 9, 12 and 15, one more cutter joins each leg, reaching the cap of 6 at score
	 * 15; the reshuffle then picks new cutters.
	 */
	private void characterCollisionWithSideWalls(BODY_TYPE side) {
		SoundPool.playSound(C.SOUND_TYPE.COLLIDE_SOUND);
		score++;
		if (score != 0 && score % 3 == 0) {
			minimumNoWakedTriangles++;
			maximumNoWakedTriangles++;
		}
		activateCutter();
	}

	public int getScore() {
		return score;
	}

	private void activateCutter() {
		Collections.shuffle(randomList);
	}

	private void setVelocityToCharacter() {
		if (characterDirection == BODY_TYPE.LEFT) {
			actor.setLinearVelocity(-2.2f, 0);
			force.x = -3f;
		} else if (characterDirection == BODY_TYPE.RIGHT) {
			actor.setLinearVelocity(2.2f, 0);
			force.x = 3f;
		}
		actor.setAngularVelocity(0);
	}

	/**
	 * The first call makes the character dynamic and launches it at (2.1, 2.3), up and to the
	 * right, so the first wall hit is the right wall and direction becomes LEFT. Later calls keep
	 * the current horizontal velocity, which the elastic wall bounce has already reversed, and
	 * replace the vertical velocity with 4.7. After game over, actor is null and the call does
	 * nothing.
	 */
	public void applyForceOnCharacter() {
		if (!isGameOver) {
			if (!isGameStarted) {
				isGameStarted = true;
				actor.setType(BodyType.DynamicBody);
				force.y = 2.3f;
				force.x = 2.1f;
			} else {
				force.y = 4.7f;
				force.x = actor.getLinearVelocity().x;
			}
			actor.setLinearVelocity(force);
			// Zeroing spin keeps the box upright, since the renderer rotates the sprite by the
			// body angle.
			actor.setAngularVelocity(0.0f);
		}
	}

	public boolean getIsGameOver() {
		return isGameOver;
	}
}
