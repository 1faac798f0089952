package unnamed;

import android.content.Context;
import android.content.res.Resources;

import com.calvatec.lifedashboard.BrokerConfig;
import com.calvatec.lifedashboard.ConfigBackup;
import com.calvatec.lifedashboard.ConfigBackupManager;
import com.calvatec.lifedashboard.MqttConfig;
import com.calvatec.lifedashboard.R;
import com.calvatec.lifedashboard.SectionConfig;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public abstract class BackupScreens {
   /**
    * Screen for setting a backup password and for the backup and restore flows. It is skipped
    * entirely when the composer reports that nothing changed.
    */
   public static final void passwordSetup(int $changed, ds1 $composer) {
      $composer.Z(-69016799);
      if ($composer.N($changed & 1, $changed != 0)) {
         Context context = (Context)$composer.j(ab.b);
         Resources res = (Resources)$composer.j(ab.c);
         Object scopeValue = $composer.K();
         j95 empty = pg0.a;
         // Each remembered value is created only on the first pass, when the slot still holds the
         // empty sentinel, and is then stored back. Later recompositions reuse the same object.
         if (scopeValue == empty) {
            scopeValue = lp0.A($composer);
            $composer.i0(scopeValue);
         }

         bm0 scope = (bm0)scopeValue;
         SettingsStore settingsStore = ErrorConverter.rememberSettingsStore($composer);
         SyncSettingsHost syncHost = ErrorConverter.rememberSyncHost($composer);
         Object showPasswordInit = $composer.K();
         if (showPasswordInit == empty) {
            showPasswordInit = new JsonTypeFactory((byte) 10);
            $composer.i0(showPasswordInit);
         }

         pb3 showPassword = SetFactory.remember((up1)showPasswordInit, $composer);
         Object passwordInit = $composer.K();
         if (passwordInit == empty) {
            passwordInit = new StateLambda((byte) 26);
            $composer.i0(passwordInit);
         }

         pb3 password = SetFactory.remember((up1)passwordInit, $composer);
         Object confirmInit = $composer.K();
         if (confirmInit == empty) {
            confirmInit = new StateLambda((byte) 27);
            $composer.i0(confirmInit);
         }

         pb3 confirm = SetFactory.remember((up1)confirmInit, $composer);
         Object advancedValue = $composer.K();
         if (advancedValue == empty) {
            advancedValue = kq0.F(Boolean.FALSE);
            $composer.i0(advancedValue);
         }

         pb3 advanced = (pb3)advancedValue;
         Object pendingRestoreInit = $composer.K();
         if (pendingRestoreInit == empty) {
            pendingRestoreInit = new StateLambda((byte) 28);
            $composer.i0(pendingRestoreInit);
         }

         pb3 pendingRestore = SetFactory.remember((up1)pendingRestoreInit, $composer);
         Object pendingBackupInit = $composer.K();
         if (pendingBackupInit == empty) {
            pendingBackupInit = new StateLambda((byte) 29);
            $composer.i0(pendingBackupInit);
         }

         pb3 pendingBackup = SetFactory.remember((up1)pendingBackupInit, $composer);
         Object pendingBackupNameInit = $composer.K();
         if (pendingBackupNameInit == empty) {
            pendingBackupNameInit = new ToggleLambda((byte) 0);
            $composer.i0(pendingBackupNameInit);
         }

         pb3 pendingBackupName = SetFactory.remember((up1)pendingBackupNameInit, $composer);
         Object pendingBackupHintInit = $composer.K();
         if (pendingBackupHintInit == empty) {
            pendingBackupHintInit = new ToggleLambda((byte) 1);
            $composer.i0(pendingBackupHintInit);
         }

         pb3 pendingBackupHint = SetFactory.remember((up1)pendingBackupHintInit, $composer);
         // The time formatter captures the Resources, so it is rebuilt whenever the resources
         // object changes.
         boolean resChanged = $composer.h(res);
         Object formatValue = $composer.K();
         if (resChanged || formatValue == empty) {
            formatValue = new ResourceLambda(res, (byte) 6);
            $composer.i0(formatValue);
         }

         kq1 formatBackupTime = (kq1)formatValue;
         ScopeBlock contract = new ScopeBlock((byte) 0);
         // Non-short-circuit OR makes every change check run, so each argument's slot is updated
         // even when an earlier check already reported a change.
         boolean launcherChanged = $composer.f(pendingBackupHint)
            | $composer.h(scope)
            | $composer.h(context)
            | $composer.f(formatBackupTime)
            | $composer.f(pendingBackupName)
            | $composer.f(pendingBackup);
         Object launcherValue = $composer.K();
         if (launcherChanged || launcherValue == empty) {
            launcherValue = new ImageLoaderLambda(scope, pendingBackupHint, formatBackupTime, context, pendingBackupName, pendingBackup);
            $composer.i0(launcherValue);
         }

         az2 doPasswordBackup = yy2.T(contract, (wp1)launcherValue, $composer, 0);
         ValidationRules rules = ValidationDefaults.DEFAULT;
         String passwordText = (String)password.getValue();
         String confirmText = (String)confirm.getValue();
         // getClass() throws here if either field value is null, before any length check runs.
         passwordText.getClass();
         confirmText.getClass();
         ValidationFailure error;
         // a password needs at least 8 code points and must match its confirmation
         if (passwordText.codePointCount(0, passwordText.length()) < 8) {
            error = ValidationFailure.TOO_SHORT;
         } else if (!passwordText.equals(confirmText)) {
            error = ValidationFailure.MISMATCH;
         } else {
            error = null;
         }

         // An error is only shown once the user has typed something, so an empty field is not
         // flagged as too short.
         boolean shortPassword = ((String)password.getValue()).length() > 0 && error == ValidationFailure.TOO_SHORT;
         // The mismatch message is held back until the confirmation field is non-empty.
         boolean mismatchError = ((String)confirm.getValue()).length() > 0 && error == ValidationFailure.MISMATCH;
         UiComponents.TitledPanel(
            null,
            pj5.C(R.string.ld_title_more, $composer),
            null,
            0L,
            null,
            null,
            null,
            null,
            vk.F(
               -1487760022,
               new PasswordFieldsLambda(error, pendingRestore, password, showPassword, scope, context, confirm, shortPassword, mismatchError, advanced, doPasswordBackup, pendingBackupHint),
               $composer
            ),
            $composer,
            100663296,
            253
         );
         // The password confirmation dialog appears only while a pending backup name is set. The X
         // and p calls bracket a replaceable group, so both branches must keep them balanced.
         String pendingName = (String)pendingBackupName.getValue();
         if (pendingName == null) {
            $composer.X(1214801676);
            $composer.p(false);
         } else {
            $composer.X(1214801677);
            boolean confirmChanged = $composer.f(pendingBackupName) | $composer.f(pendingBackup);
            Object confirmValue = $composer.K();
            if (confirmChanged || confirmValue == empty) {
               confirmValue = new PairLambda(pendingBackupName, pendingBackup, (byte) 2);
               $composer.i0(confirmValue);
            }

            wp1 onConfirm = (wp1)confirmValue;
            boolean nameChanged = $composer.f(pendingBackupName);
            Object dismissValue = $composer.K();
            if (nameChanged || dismissValue == empty) {
               dismissValue = new ArgLambda(pendingBackupName, (byte) 2);
               $composer.i0(dismissValue);
            }

            confirmDialog(pendingName, onConfirm, (up1)dismissValue, $composer, 0);
            $composer.p(false);
         }

         // A non-null pending backup opens the restore summary. Clearing that state is what
         // dismisses it.
         ConfigBackup restoreBackup = (ConfigBackup)pendingBackup.getValue();
         if (restoreBackup == null) {
            $composer.X(1215168065);
            $composer.p(false);
         } else {
            $composer.X(1215168066);
            boolean restoreChanged = $composer.f(pendingBackup)
               | $composer.h(context)
               | $composer.h(settingsStore)
               | $composer.h(syncHost)
               | $composer.f(pendingBackupHint)
               | $composer.h(res);
            Object restoreValue = $composer.K();
            if (restoreChanged || restoreValue == empty) {
               BackupSetup setup = new BackupSetup(context, settingsStore, syncHost, res, pendingBackup, pendingBackupHint);
               $composer.i0(setup);
               restoreValue = setup;
            }

            up1 onRestore = (up1)restoreValue;
            boolean resultChanged = $composer.f(pendingBackup) | $composer.f(pendingBackupHint) | $composer.f(formatBackupTime);
            Object resultValue = $composer.K();
            if (resultChanged || resultValue == empty) {
               resultValue = new CompositionLambda(formatBackupTime, pendingBackup, pendingBackupHint, (byte) 4);
               $composer.i0(resultValue);
            }

            wp1 onResult = (wp1)resultValue;
            boolean backupChanged = $composer.f(pendingBackup);
            Object backValue = $composer.K();
            if (backupChanged || backValue == empty) {
               backValue = new ArgLambda(pendingBackup, (byte) 3);
               $composer.i0(backValue);
            }

            up1 onBack = (up1)backValue;
            ConfigBackup.Companion companion = ConfigBackup.Companion;
            backupSummary(restoreBackup, onRestore, onResult, onBack, $composer, 0);
            $composer.p(false);
         }
      } else {
         $composer.Q();
      }

      // The restart scope re-runs this screen with the same change flags when its state is
      // invalidated.
      z14 restartScope = $composer.r();
      if (restartScope != null) {
         restartScope.d = new ScreenLambda($changed, (byte) 15);
      }

   }

   /**
    * Summary shown before a backup is restored. The counts are recomputed only when the backup
    * argument changes.
    */
   public static final void backupSummary(
      ConfigBackup backup, up1 restoreBackup, wp1 onResult, up1 onBack, ds1 $composer, int $changed
   ) {
      $composer.Z(-1298521173);
      // Each parameter takes two bits: 4, 32, 256 or 2048 mean changed, and 2, 16, 128 or 1024
      // mean unchanged. For example, a changed backup gives dirty & 0xe == 4.
      int dirty = $changed
         | ($composer.f(backup) ? 4 : 2)
         | ($composer.h(restoreBackup) ? 32 : 16)
         | ($composer.h(onResult) ? 256 : 128)
         | ($composer.h(onBack) ? 2048 : 1024);
      int mqttBrokerCount = 0;
      // 0x493 masks the force bit and the low "changed" bit of each of the four parameters. A
      // value of 1170 (0x492) means all four are unchanged, so the body can be skipped.
      if ($composer.N(dirty & 1, (dirty & 0x493) != 1170)) {
         Context context = (Context)$composer.j(ab.b);
         boolean backupChanged = (dirty & 0xe) == 4;
         Object countsValue = $composer.K();
         j95 empty = pg0.a;
         if (backupChanged || countsValue == empty) {
            Set recoverySources = HealthSourceProvider.forContext(context).names();
            SectionConfig primary = backup.primarySection;
            List primaryNamed = primary.namedItems;
            Integer primaryCount;
            // Named items take priority over plain items. A null count means the section holds
            // neither list.
            if (primaryNamed != null) {
               primaryCount = primaryNamed.size();
            } else {
               List primaryItems = primary.items;
               if (primaryItems == null) {
                  primaryCount = null;
               } else {
                  primaryCount = primaryItems.size();
               }
            }

            SectionConfig secondary = backup.secondarySection;
            List secondaryNamed = secondary.namedItems;
            Integer secondaryCount;
            if (secondaryNamed != null) {
               secondaryCount = secondaryNamed.size();
            } else {
               List secondaryItems = secondary.items;
               if (secondaryItems == null) {
                  secondaryCount = null;
               } else {
                  secondaryCount = secondaryItems.size();
               }
            }

            List namedSetNames = backup.namedSets.names;
            Integer namedSetCount;
            // A null name list gives a null count, which is kept apart from an empty set that
            // counts as zero.
            if (namedSetNames != null) {
               BackupManagerCompanion manager = ConfigBackupManager.Companion;
               boolean usePresetSets = backup.usesDefaults();
               manager.getClass();
               namedSetCount = BackupManagerCompanion.resolveNamedSet(namedSetNames, recoverySources, usePresetSets).size();
            } else {
               namedSetCount = null;
            }

            BrokerConfig[] brokers = new BrokerConfig[3];
            MqttConfig mqtt = backup.mqtt;
            brokers[0] = mqtt.sharedBroker;
            brokers[1] = mqtt.healthOwnBroker;
            brokers[2] = mqtt.screenTimeOwnBroker;
            ArrayList presentBrokers = qk.n0(brokers);
            // counts brokers that have a host and pass validation
            if (!presentBrokers.isEmpty()) {
               int size = presentBrokers.size();
               int index = 0;
               while (index < size) {
                  Object item = presentBrokers.get(index);
                  index++;
                  BrokerConfig broker = (BrokerConfig)item;
                  // Only brokers with a host that also pass validation are counted. The check that
                  // the count stays below zero only trips on int overflow.
                  if (!jw4.Q(broker.host) && broker.validate() == null && ++mqttBrokerCount < 0) {
                     ud2.g0();
                     throw null;
                  }
               }
            }

            boolean includesAutoBackup = backup.hasAutoBackup();
            BackupSummaryCounts backupCounts = new BackupSummaryCounts(primaryCount, secondaryCount, namedSetCount, mqttBrokerCount, includesAutoBackup);
            $composer.i0(backupCounts);
            countsValue = backupCounts;
         }

         BackupSummaryCounts counts = (BackupSummaryCounts)countsValue;
         Object confirmValue = $composer.K();
         if (confirmValue == empty) {
            confirmValue = kq0.F(Boolean.FALSE);
            $composer.i0(confirmValue);
         }

         pb3 confirmRestore = (pb3)confirmValue;
         vk.e(
            onBack,
            vk.F(-1074373021, new SectionLambda(context, backup, restoreBackup, onResult, confirmRestore, (byte) 1), $composer),
            null,
            vk.F(-504101215, new ComposableSwitchLambda(onBack, (byte) 2), $composer),
            FlowBuilder.Default,
            vk.F(351306494, new ComposeDispatchLambda(counts, backup, confirmRestore, (byte) 12), $composer),
            null,
            0L,
            0L,
            0L,
            0L,
            null,
            $composer,
            dirty >> 9 & 0xe | 0x1b0c30,
            16276
         );
      } else {
         $composer.Q();
      }

      z14 restartScope = $composer.r();
      if (restartScope != null) {
         restartScope.d = new ComposeBlock(backup, restoreBackup, onResult, onBack, $changed, (byte) 3);
      }

   }

   public static final void labelText(String text, ds1 $composer, int $changed) {
      $composer.Z(-1796751561);
      int dirty = ($composer.f(text) ? 4 : 2) | $changed;
      // The body is skipped when the text is unchanged (dirty & 3 == 2) and the composer allows
      // skipping.
      if ($composer.N(dirty & 1, (dirty & 3) != 2)) {
         Object semanticsValue = $composer.K();
         if (semanticsValue == pg0.a) {
            semanticsValue = new LabelLambda((byte) 18);
            $composer.i0(semanticsValue);
         }

         wp1 semantics = (wp1)semanticsValue;
         LazyFactory.Text(
            text,
            wj4.b(s53.a, false, semantics),
            ((ColorPalette)$composer.j(ThemeLocals.LocalColors)).warning,
            0.0F,
            DialogSize.Small,
            $composer,
            dirty & 0xe | 0x6000,
            8
         );
      } else {
         $composer.Q();
      }

      z14 restartScope = $composer.r();
      if (restartScope != null) {
         restartScope.d = new LabelTextRestart(text, $changed);
      }

   }

   /**
    * Dialog that asks for the backup password. Dismissing it goes through a lambda that also sees
    * the loading and password state.
    */
   public static final void confirmDialog(String name, wp1 valueFunction, up1 onResult, ds1 $composer, int $changed) {
      $composer.Z(-1583434457);
      int dirty = $changed
         | ($composer.f(name) ? 4 : 2)
         | ($composer.h(valueFunction) ? 32 : 16)
         | ($composer.h(onResult) ? 256 : 128);
      if ($composer.N(dirty & 1, (dirty & 0x93) != 146)) {
         Object scopeValue = $composer.K();
         j95 empty = pg0.a;
         if (scopeValue == empty) {
            scopeValue = lp0.A($composer);
            $composer.i0(scopeValue);
         }

         bm0 scope = (bm0)scopeValue;
         Object passwordInit = $composer.K();
         if (passwordInit == empty) {
            passwordInit = new ToggleLambda((byte) 2);
            $composer.i0(passwordInit);
         }

         pb3 password = SetFactory.remember((up1)passwordInit, $composer);
         Object errorValue = $composer.K();
         if (errorValue == empty) {
            errorValue = kq0.F(null);
            $composer.i0(errorValue);
         }

         pb3 errorMessage = (pb3)errorValue;
         Object loadingValue = $composer.K();
         if (loadingValue == empty) {
            loadingValue = kq0.F(Boolean.FALSE);
            $composer.i0(loadingValue);
         }

         pb3 loading = (pb3)loadingValue;
         // (dirty & 0x380) == 256 means the onResult argument changed since the last composition.
         boolean dismissChanged = $composer.f(password) | ((dirty & 0x380) == 256);
         Object dismissValue = $composer.K();
         if (dismissChanged || dismissValue == empty) {
            dismissValue = new SwitchedLambda(onResult, loading, password, (byte) 5);
            $composer.i0(dismissValue);
         }

         vk.e(
            (up1)dismissValue,
            vk.F(-229627537, new PasswordLambda(scope, valueFunction, password, loading, errorMessage, name), $composer),
            null,
            vk.F(-2017497359, new ComposeDispatchLambda(password, onResult, loading), $composer),
            FlowBuilder.Alt,
            vk.F(-404334796, new DispatchLambda(errorMessage, password, (byte) 3), $composer),
            null,
            0L,
            0L,
            0L,
            0L,
            null,
            $composer,
            1772592,
            16276
         );
      } else {
         $composer.Q();
      }

      z14 restartScope = $composer.r();
      if (restartScope != null) {
         restartScope.d = new ComposeDispatchLambda(name, valueFunction, onResult, $changed, (byte) 11);
      }

   }
}
