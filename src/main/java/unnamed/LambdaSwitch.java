/*
 * Maps an int value and an opcode byte to one of several small functions, chosen on each invoke by
 * a switch over the opcode. Some branches compute offsets or return the value, and others send it
 * to a property builder or a statement compiler. Opcode 2 builds an animated content transition
 * whose slide offsets are new instances of this class with opcodes 3 to 6, each carrying the same
 * value. The second constructor always selects opcode 7 and does not keep its range argument.
 */
package unnamed;

import androidx.work.impl.model.WorkSpecDao_Impl;

import com.calvatec.lifedashboard.ui.ld.LDEntry;

public final class LambdaSwitch implements UnaryFunction {

   /**
    * Operand shared by every branch: depending on the opcode, it is an index, a multiplier, a
    * sign-flipped result or a float offset.
    */
   public final int value;
   public final byte opcode;

   public LambdaSwitch(int value, byte opcode) {
      this.opcode = opcode;
      this.value = value;
   }

   public LambdaSwitch(RangeSpec range, int value) {
      this.opcode = 7;
      this.value = value;
   }

   @Override
   public final Object invoke(Object o) {
      byte opcode = this.opcode;
      UnaryFunction noObserver = null;
      Unit unit = Unit.INSTANCE;
      int value = this.value;
      switch (opcode) {
         // Always throws; the argument is only unboxed, and the message names value as the missing
         // index, so value 3 ends with "at index 3.".
         case 0: {
            ((Integer) o).intValue();
            String message = StringConcat.join("Collection doesn't contain element at index ", value, '.');
            throw new IndexOutOfBoundsException(message);
         }
         case 1:
            return ((IndexAccessor) o).getAt(value);
         case 2: {
            TransitionScope scope = (EntryPair) o;
            scope.getClass();
            // A null state counts as key 0. Otherwise the key is a long parsed from
            // StringSlices.drop(1, id), which throws NumberFormatException if that text is not a
            // number.
            LDEntry initial = (LDEntry) scope.getInitialState();
            long initialKey;
            if (initial != null) {
               initialKey = Long.parseLong(StringSlices.drop(1, initial.id));
            } else {
               initialKey = 0L;
            }
            LDEntry target = (LDEntry) scope.getTargetState();
            // slide direction depends on whether the entry key decreases
            boolean forward = initialKey > (target != null ? Long.parseLong(StringSlices.drop(1, target.id)) : 0L);
            // The starting key also becomes the transition's z-index.
            float zIndex = initialKey;
            TweenSpec tween = AnimationSpecs.tween(300, 2, Easings.DEFAULT);
            ContentTransition transform;
            // Moving forward slides in with opcode 3, slides out with opcode 4 and fades the exit.
            // Otherwise it slides in with opcode 5, fades the entry and slides out with opcode 6.
            if (forward) {
               EnterAnimation enter = Transitions.slideIn(new LambdaSwitch(value, (byte) 3), tween);
               ExitAnimation slideOut = Transitions.slideOut(new LambdaSwitch(value, (byte) 4), tween);
               TweenSpec fadeTween = AnimationSpecs.tween(300, 6, null);
               Object companion = ExitAnimation.COMPANION;
               FadeSpec fade = new FadeSpec(0.6F, fadeTween);
               TransitionSpecData data = new TransitionSpecData(fade, null, null, null, 126);
               ExitAnimation exit = slideOut.plus(new ExitAnimation(data));
               SizeChangeSpec sizeTransform = SizeTransforms.create(2);
               transform = new ContentTransition(enter, exit, zIndex, sizeTransform);
            } else {
               EnterAnimation slideIn = Transitions.slideIn(new LambdaSwitch(value, (byte) 5), tween);
               TweenSpec fadeTween = AnimationSpecs.tween(300, 6, null);
               Object companion = EnterAnimation.COMPANION;
               FadeSpec fade = new FadeSpec(0.6F, fadeTween);
               TransitionSpecData data = new TransitionSpecData(fade, null, null, null, 126);
               EnterAnimation enter = slideIn.plus(new EnterAnimation(data));
               ExitAnimation exit = Transitions.slideOut(new LambdaSwitch(value, (byte) 6), tween);
               SizeChangeSpec sizeTransform = SizeTransforms.create(2);
               transform = new ContentTransition(enter, exit, zIndex, sizeTransform);
            }
            return transform;
         }
         case 3:
         case 6:
            // Scales the argument by value: 400 with value 1 gives 400, and with value -1 gives
            // -400.
            return ((Integer) o).intValue() * value;
         case 4:
            // Negates a quarter of the argument scaled by value, using integer division that
            // truncates toward zero: with value 1, 400 gives -100 and 10 gives -2.
            return -value * ((Integer) o).intValue() / 4;
         case 5:
            return -value * ((Integer) o).intValue() / 4;
         case 7: {
            ScopeReceiver receiver = (ScopeReceiver) o;
            // Reads the current holder and its observer (null when there is no holder), and
            // restores the holder with its own snapshot before returning Unit.
            ScopeHolder current = LazyFactory.current();
            UnaryFunction observer = current != null ? current.getValue() : noObserver;
            LazyFactory.restore(current, LazyFactory.snapshot(current), observer);
            receiver.getClass();
            return unit;
         }
         case 8:
            ((Integer) o).getClass();
            return value;
         case 9:
            ((Integer) o).getClass();
            return -value;
         case 10: {
            TextParams params = (TextParams) o;
            params.getClass();
            // Copies the params with the decimal text of value as the second argument, so 5
            // becomes "5".
            return TextParams.copy$default(params, null, String.valueOf(value), false, null, null, null, 61);
         }
         case 11: {
            ScopeBuilder builder = (ScopeBuilder) o;
            PropertyRef[] properties = Descriptors.PROPERTIES;
            PropertyKey key = Keys.COLOR;
            PropertyRef property = Descriptors.PROPERTIES[11];
            // Sends COLOR with value plus one as a float, so 2 gives 3.0F; opcode 12 sends 12 plus
            // value instead, giving 14.0F for 2.
            Float keyValue = value + 1.0F;
            key.getClass();
            builder.onEvent(key, keyValue);
            return unit;
         }
         case 12: {
            ScopeBuilder builder = (ScopeBuilder) o;
            PropertyRef[] properties = Descriptors.PROPERTIES;
            PropertyKey key = Keys.COLOR;
            PropertyRef property = Descriptors.PROPERTIES[11];
            Float keyValue = 12.0F + value;
            key.getClass();
            builder.onEvent(key, keyValue);
            return unit;
         }
         case 13:
            // Opcode 13 and every opcode not listed above hand value and the compiler to two
            // different static helpers.
            return WorkSpecDao_Impl.l(value, (StatementCompiler) o);
         default:
            return WorkSpecDao_Impl.X(value, (StatementCompiler) o);
      }
   }
}
