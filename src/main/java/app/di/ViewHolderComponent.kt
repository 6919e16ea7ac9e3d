/*
 * Dagger component built once per BaseViewHolder. It takes app-wide bindings from AppComponent and
 * the holder's own LifecycleRegistry from LifecycleRegistryFactory. Each plus overload takes a
 * module instance and returns the type imported for it. A view holder picks the overload through
 * the static type of the module it passes. Many imported types share simple names across packages,
 * such as ComponentsModule or PageComponentViewHolderFactory, so the aliases keep every overload's
 * parameter type distinct.
 */
package app.di

import di.AppComponent
// The first commit names 23 of the module / subcomponent pairs below by placeholder names (TileModule,
// CardModule, ...) that no file holds and that do not say whose they are; the holders pass 23 other module
// types, one to each of those overloads, listed here under those names.
import app.components.di3.ComponentsListener
import app.components.di3.ComponentsModule
import app.components2.ComponentDecorator
import app.components2.ComponentDecoratorSubcomponent
import app.di.preferences.PreferencesListener
import app.di.preferences.PreferencesModule
import modules.FourInOneModule as BadgeModule
import modules.FourInOneSubcomponent as BadgeSubcomponent
import foryourconveniencedi.ForYourConvenienceModule as BlockModule
import foryourconveniencedi.ForYourConvenienceSubcomponent as BlockSubcomponent
import components.ComponentsModule as CardModule
import components.ComponentsResultListener as CardSubcomponent
import app.components.legacy.ComponentsModule as ChipModule
import app.components.legacy.ComponentsListener as ChipSubcomponent
import modules.CriteoAdModule as DividerModule
import modules.CriteoAdSubcomponent as DividerSubcomponent
import module.GoogleAdsMonetizationModule as FooterModule
import module.GoogleAdsMonetizationSubcomponent as FooterSubcomponent
import injection.PageComponentViewHolderFactory as GridItemModule
import injection.PageComponentSubcomponent as GridItemSubcomponent
import di.FenraRiaModule as GridModule
import di.FenraRiaSubcomponent as GridSubcomponent
import modules.ModuleSpecialCategoriesV2 as HeaderModule
import modules.SpecialCategoriesSubcomponent as HeaderSubcomponent
import app.components.di4.ComponentsModule as HeroModule
import app.components.di4.ComponentsSubcomponent as HeroSubcomponent
import di.CategoryCircleModule as MosaicModule
import di.CategoryCircleSubcomponent as MosaicSubcomponent
import app.cms.di2.ComponentsModule as PagerModule
import app.cms.di2.ComponentsCallback as PagerSubcomponent
import cms.components.di.ComponentsModule as PanelModule
import cms.components.di.ComponentsCallback as PanelSubcomponent
import app.di.components.ComponentsModule as RailModule
import app.di.components.ComponentsSubcomponent as RailSubcomponent
import app.components.modules.ServiceModule as RowModule
import app.components.modules.ListenerRegistry as RowSubcomponent
import app.components.di2.ComponentsModule as SectionModule
import app.components.di2.ComponentsInitializer as SectionSubcomponent
import di.modules.BannerComponentDelegate as ShelfModule
import di.modules.BannerComponentSubcomponent as ShelfSubcomponent
import app.cms.dealscomponent.di.PageComponentViewHolderFactory as SlotModule
import app.cms.dealscomponent.di.DealsComponentSubcomponent as SlotSubcomponent
import app.components.injection.ComponentsModule as SpotlightModule
import app.components.injection.ComponentsCallback as SpotlightSubcomponent
import app.di.components.ComponentsLiteModule as StackModule
import app.di.components.ComponentsLiteSubcomponent as StackSubcomponent
import cms.di.CmsDataModule as StripModule
import cms.di.ComponentsLoadedListener as StripSubcomponent
import app.components.ComponentsModule as TabsModule
import app.components.ComponentsCallback as TabsSubcomponent
import app.components.di.ComponentsModule as TileModule
import app.components.di.ComponentsListener as TileSubcomponent
import dagger.Component

/**
 * Both inputs must be set on the generated builder, as BaseViewHolder does.
 * LifecycleRegistryFactory has no no-argument constructor, so Dagger cannot create it, and build()
 * throws IllegalStateException when either input is missing.
 */
@Component(
    dependencies = [AppComponent::class],
    modules = [LifecycleRegistryFactory::class]
)
interface ViewHolderComponent {

    // Factories for the subcomponents that view holders inject from
    fun plus(module: TileModule): TileSubcomponent
    /**
     * This is the one unaliased ComponentsModule, from app.components.di3; the other
     * ComponentsModule imports are aliased so they can coexist with it.
     */
    fun plus(module: ComponentsModule): ComponentsListener
    fun plus(module: CardModule): CardSubcomponent
    fun plus(module: PreferencesModule): PreferencesListener
    fun plus(module: RowModule): RowSubcomponent
    fun plus(module: GridModule): GridSubcomponent
    fun plus(module: PagerModule): PagerSubcomponent
    fun plus(module: StripModule): StripSubcomponent
    fun plus(module: PanelModule): PanelSubcomponent
    /**
     * SlotModule and GridItemModule both alias a class named PageComponentViewHolderFactory from
     * two different packages, so these are two separate overloads.
     */
    fun plus(module: SlotModule): SlotSubcomponent
    fun plus(module: BlockModule): BlockSubcomponent
    fun plus(module: ComponentDecorator): ComponentDecoratorSubcomponent
    fun plus(module: ChipModule): ChipSubcomponent
    fun plus(module: BadgeModule): BadgeSubcomponent
    fun plus(module: SectionModule): SectionSubcomponent
    fun plus(module: ShelfModule): ShelfSubcomponent
    fun plus(module: RailModule): RailSubcomponent
    fun plus(module: StackModule): StackSubcomponent
    fun plus(module: TabsModule): TabsSubcomponent
    fun plus(module: GridItemModule): GridItemSubcomponent
    fun plus(module: HeaderModule): HeaderSubcomponent
    fun plus(module: FooterModule): FooterSubcomponent
    fun plus(module: DividerModule): DividerSubcomponent
    fun plus(module: SpotlightModule): SpotlightSubcomponent
    fun plus(module: HeroModule): HeroSubcomponent
    /**
     * Passing a module whose static type matches no overload here fails at compile time, so each
     * new module type needs its own plus line.
     */
    fun plus(module: MosaicModule): MosaicSubcomponent
}
