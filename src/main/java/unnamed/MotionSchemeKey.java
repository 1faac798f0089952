/*
 * Six motion scheme keys: spatial and effects, each in default, fast and slow speeds.
 */
package unnamed;

public enum MotionSchemeKey
{
    DefaultSpatial, 
    FastSpatial, 
    SlowSpatial, 
    DefaultEffects, 
    FastEffects, 
    SlowEffects;
}
